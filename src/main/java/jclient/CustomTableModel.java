package jclient;

import jtable.basic.BasicTable;

/**
 * The model of a custom table over rows that are not quote rows (the portfolio's pages): the
 * table it is shown by, the row objects by index, and the tree look for tree pages.
 */
@SuppressWarnings("serial")
public abstract class CustomTableModel extends ClientTableModel
{
  /** The table gets the tree's look when the model is a tree. */
  void setTable(BasicTable table)
  {
    super.setTable(table);
    if (isTreeTable())
      table.setUI(new veldaren.table.TreeTableUI());
  }

  public CustomTable getTable() { return super.getTable() instanceof CustomTable ? (CustomTable) super.getTable() : null; }

  /** Whether the rows are a tree (group rows over their children). */
  public boolean isTreeTable() { return false; }

  /** The row object at the index; null out of range. */
  public abstract Object getRow(int index);

  public abstract int getRowCount();

  public abstract int getColumnCount();

  public abstract Object getValueAt(int row, int column);
}
