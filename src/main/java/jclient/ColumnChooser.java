package jclient;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jcolumn.Column;
import jcolumn.ColumnTypes;

import jtable.layout.ColumnTable;

import trader.common.tag.HeaderTags;

/**
 * The menu of the columns a table can add: each column the factory knows and the table's layout
 * does not show; choosing one inserts it at the column the menu was opened on.
 */
public class ColumnChooser extends JMenu
{
  private final ColumnTable m_table;
  private int m_insertIndex;

  public ColumnChooser(ColumnTable table) {
    super(HeaderTags.INSERT_COLUMN.getText());
    m_table = table;
  }

  public ColumnTable getTable() { return m_table; }

  /** Lists the columns the layout does not show, to insert at the index. */
  public void update(int insertIndex) {
    m_insertIndex = insertIndex;
    removeAll();
    for (Column column : ColumnTypes.missingFrom(m_table.getLayout())) {
      add(new JMenuItem(new InsertColumnAction(this, column)));
    }
    setEnabled(getItemCount() > 0);
  }

  static int insertIndexOf(ColumnChooser chooser) { return chooser.m_insertIndex; }
}
