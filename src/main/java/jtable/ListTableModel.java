package jtable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import ji18n.Language;

/**
 * A table model of the rows in its list, with columns named by their text keys.
 */
@SuppressWarnings("serial")
public abstract class ListTableModel<R> extends AbstractTableModel
{
  protected final List<R> rows = new ArrayList<R>();
  private final String[] m_columns;

  protected ListTableModel(String... columns)
  {
    m_columns = columns;
  }

  public int getRowCount() { return rows.size(); }

  public int getColumnCount() { return m_columns.length; }

  public String getColumnName(int column) { return Language.get(m_columns[column]); }
}
