package jalrotor.base;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Sizes a table's columns to their content, between a least and a most number of characters; with
 * a container, the extra width of the container is shared out over the columns.
 */
public final class TableSizer
{
  private TableSizer() {}

  public static void fitColumns(JTable table, int minChars, int maxChars, Component container, int extra)
  {
    int charWidth = table.getFontMetrics(table.getFont()).charWidth('0');
    int total = 0;
    for (int c = 0; c < table.getColumnCount(); c++) {
      TableColumn tc = table.getColumnModel().getColumn(c);
      Object header = tc.getHeaderValue();
      int width = header == null ? 0 : table.getFontMetrics(table.getFont()).stringWidth(String.valueOf(header));
      for (int r = 0; r < table.getRowCount(); r++)
        width = Math.max(width, table.prepareRenderer(table.getCellRenderer(r, c), r, c).getPreferredSize().width);
      width = Math.max(minChars * charWidth, Math.min(maxChars * charWidth, width + 8)) + extra;
      tc.setPreferredWidth(width);
      total += width;
    }
    if (container != null && container.getWidth() > total && table.getColumnCount() > 0) {
      int share = (container.getWidth() - total) / table.getColumnCount();
      for (int c = 0; c < table.getColumnCount(); c++) {
        TableColumn tc = table.getColumnModel().getColumn(c);
        tc.setPreferredWidth(tc.getPreferredWidth() + share);
      }
    }
    table.revalidate();
  }
}
