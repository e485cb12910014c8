package jcolumn.graphic;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A cell that draws a range as a graphic with the range's end as text; no range draws nothing.
 * The range scale is 0 to 2 (twice the normal value) across the cell.
 */
public abstract class FromToGraphicsRenderer extends JLabel implements TableCellRenderer
{
  protected static final double SCALE = 2.0;

  private RangeValue m_data;

  protected FromToGraphicsRenderer() {
    setHorizontalAlignment(RIGHT);
  }

  /** The range the cell draws; null for none. */
  public void data(RangeValue data) {
    m_data = data;
    setText(data == null ? "" : data.toString());
  }

  public RangeValue getData() { return m_data; }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    setOpaque(true);
    setFont(table.getFont());
    setBackground(selected ? table.getSelectionBackground() : table.getBackground());
    setForeground(selected ? table.getSelectionForeground() : table.getForeground());
    return this;
  }

  /** The x position of a value in a cell of the width. */
  protected static int xOf(double value, int width) { return (int) Math.round(Math.max(0, Math.min(SCALE, value)) / SCALE * width); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (m_data != null) {
      g.setColor(getForeground());
      paintRange(g, xOf(m_data.getFrom(), getWidth()), xOf(m_data.getTo(), getWidth()));
    }
  }

  /** Draws the range between the two x positions. */
  protected abstract void paintRange(Graphics g, int x1, int x2);
}
