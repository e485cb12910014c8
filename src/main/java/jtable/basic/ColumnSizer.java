/*
 * Widens each column of a table to fit its header, and, with rows true, every cell as the table
 * renders it; a column is only ever widened, never narrowed.
 */
package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Fits the columns of a table to their headers (and, with rows, to the widest cell).
 */
public class ColumnSizer
{
  public static void fit(JTable table, boolean rows)
  {
    for (int c = 0; c < table.getColumnCount(); c++) {
      TableColumn column = table.getColumnModel().getColumn(c);
      TableCellRenderer header = column.getHeaderRenderer() != null ? column.getHeaderRenderer() : table.getTableHeader().getDefaultRenderer();
      int width = header.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
      for (int r = 0; rows && r < table.getRowCount(); r++) {
        Component cell = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
        width = Math.max(width, cell.getPreferredSize().width);
      }
      // The 8 adds padding. For example, with a header 60 wide, a widest cell of 90 and a
      // preferred width of 75, max(75, 98) gives 98; a wider preferred width is kept.
      column.setPreferredWidth(Math.max(column.getPreferredWidth(), width + 8));
    }
  }
}
