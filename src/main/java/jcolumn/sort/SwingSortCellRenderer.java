/*
 * Paints a table header cell in the header's font and colours. When the table's model is a Page
 * whose sorter sorts by the cell's column, it adds a triangle pointing up or down.
 * getTableCellRendererComponent asks getSortIcon for the arrow on every paint, and Arrow draws it
 * in the cell's foreground colour.
 */
package jcolumn.sort;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jclient.Page;

import jcolumn.Column;

/**
 * A header cell that shows the column's name and, on the column the rows are sorted by, an arrow
 * up (ascending) or down (descending).
 */
public class SwingSortCellRenderer extends DefaultTableCellRenderer
{
  public SwingSortCellRenderer()
  {
    setHorizontalAlignment(SwingConstants.CENTER);
    // The text sits left of the icon, so the arrow shows after the column name.
    setHorizontalTextPosition(SwingConstants.LEFT);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The header's font and colours replace those that super took from the table.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (table != null && table.getTableHeader() != null)
    {
      setFont(table.getTableHeader().getFont());
      setForeground(table.getTableHeader().getForeground());
      setBackground(table.getTableHeader().getBackground());
    }
    // The arrow's size is half the font size, at least 4: font 12 gives 6, font 6 gives 4.
    setIcon(getSortIcon(table, row, column, getFont().getSize()));
    return this;
  }

  /** The arrow of the view column when the rows are sorted by it, else null. */
  public Icon getSortIcon(JTable table, int row, int column, int fontSize)
  {
    if (table == null || column < 0 || !(table.getModel() instanceof Page))
      return null;
    PageSorter sorter = ((Page) table.getModel()).getSorter();
    Column sorted = sorter == null ? null : sorter.getSortColumn();
    // The view index is turned into a model index so that moved columns still match. The Column is
    // compared by identity.
    if (sorted == null || ((Page) table.getModel()).getColumn(table.convertColumnIndexToModel(column)) != sorted)
      return null;
    return new Arrow(sorter.getSortOrder() == SortOrder.ASCENDING, Math.max(fontSize / 2, 4));
  }

  /** A small filled triangle. */
  private static class Arrow implements Icon
  {
    private final boolean m_up;
    private final int m_size;

    Arrow(boolean up, int size)
    {
      m_up = up;
      m_size = size;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Color color = c != null ? c.getForeground() : Color.GRAY;
      g.setColor(color);
      // With size 6, h is 4. An up arrow has its base at y+4 from x to x+6 and its tip at (x+3,
      // y).
      int h = m_size / 2 + 1;
      int[] xs = { x, x + m_size, x + m_size / 2 };
      int[] ys = m_up ? new int[] { y + h, y + h, y } : new int[] { y, y, y + h };
      g.fillPolygon(xs, ys, 3);
    }

    public int getIconWidth() { return m_size + 2; }

    public int getIconHeight() { return m_size / 2 + 1; }
  }
}
