package jtable.active;

import javax.swing.JTable;

/**
 * A table model that wants to know which of its rows a table shows (to keep only their data live).
 */
public interface ActiveTableModel
{
  /** The table shows the rows from first to last; -1 where no row is. */
  void setVisibleRows(JTable table, int first, int last);
}
