package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.UIManager;

/**
 * Paints the cells of a table header through its delegate; the delegate then paints each cell's
 * border, a line on its right and bottom edge. A cell of no width is not painted.
 */
public class TableHeaderRendererPane extends CellRendererPane
{
  private final JtsLFTableHeaderUI m_ui;

  public TableHeaderRendererPane(JtsLFTableHeaderUI ui)
  {
    m_ui = ui;
  }

  protected JtsLFTableHeaderUI getHeaderUI() { return m_ui; }

  @Override
  public void paintComponent(Graphics g, Component c, Container p, int x, int y, int w, int h, boolean shouldValidate)
  {
    if (w <= 0)
      return;
    getHeaderUI().paintCell(c, g, x, y, w, h);
  }

  /** Paints the renderer itself at the bounds. */
  void paintDirect(Graphics g, Component c, Container p, int x, int y, int w, int h)
  {
    super.paintComponent(g, c, p, x, y, w, h, true);
  }

  protected void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
    Color line = UIManager.getColor("Table.gridColor");
    g.setColor(line != null ? line : Color.GRAY);
    g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
  }
}
