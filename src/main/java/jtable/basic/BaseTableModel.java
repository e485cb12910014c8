package jtable.basic;

import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table model of row objects shown by a list of columns: the rows come from the attached row
 * source, each cell is the row's value in its column.
 */
@SuppressWarnings("serial")
public abstract class BaseTableModel extends TableContext
{
  private final ColumnList m_columns;
  private RowSource m_source;

  protected BaseTableModel(ColumnList columns)
  {
    super(columns);
    m_columns = columns;
  }

  public ColumnList getColumnSet() { return m_columns; }

  /** The key under which the table keeps the user's column widths. */
  public String getProfileKey() { return getClass().getName(); }

  /** Takes the rows from the source from now on. */
  protected void attach(RowSource source)
  {
    m_source = source;
  }

  /** Lets go of the row source. */
  public void dispose()
  {
    m_source = null;
  }

  private List rows()
  {
    RowSource source = m_source;
    List rows = source == null ? null : source.getRows();
    return rows == null ? Collections.EMPTY_LIST : rows;
  }

  /** The row object for a negative column, else the row's value in the column; null off the rows. */
  public Object getCell(int row, int column)
  {
    List rows = rows();
    if (row < 0 || row >= rows.size())
      return null;
    Object value = rows.get(row);
    return column < 0 ? value : m_columns.getColumn(column).getCellValue(value);
  }

  public IColumn getColumnInfo(int column, int row) { return m_columns.getColumn(column); }

  /** A click on a cell; a model that opens nothing on a click leaves it. */
  public void onMouseClicked(int row, int column, MouseEvent me) {}

  public int indexOf(Object row) { return rows().indexOf(row); }

  public int getRowCount() { return rows().size(); }

  public int getColumnCount() { return m_columns.size(); }

  public String getColumnName(int column)
  {
    String text = m_columns.getColumn(column).getHeaderText();
    return text == null ? "" : text;
  }

  public Object getValueAt(int row, int column) { return getCell(row, column); }
}
