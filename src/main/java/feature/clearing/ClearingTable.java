package feature.clearing;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * The table of clearing entries.
 */
@SuppressWarnings("serial")
public class ClearingTable extends JTable
{
  public ClearingTable(TableModel model) { super(model); }

  /** Shows the row's values again; with repaint the row is painted at once. */
  public void refreshRow(int row, boolean repaint)
  {
    if (getModel() instanceof AbstractTableModel)
      ((AbstractTableModel) getModel()).fireTableRowsUpdated(row, row);
    if (repaint && row < getRowCount())
      repaint(getCellRect(row, 0, true).union(getCellRect(row, getColumnCount() - 1, true)));
  }
}
