package jcolumn;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.JLabel;

import jtable.basic.ColumnCellHandler;

import qmor.tickdot.TickCounter;
import qmor.tickdot.TickDotLocation;
import qmor.tickdot.TickDotShape;

import veldaren.ColorPair;

/**
 * Renders a price and, when its handler set one, the tick dot beside it: an orb or a diamond in
 * the dot colour, on the left or right side of the cell.
 */
public class PriceTextRenderer extends JLabel implements javax.swing.table.TableCellRenderer
{
  private static final int DOT_SIZE = 6;
  private static final ColorPair s_scratch = new ColorPair();

  private TickDotShape m_shape = TickDotShape.ORB;
  private Color m_dotColor;
  private TickDotLocation m_location = TickDotLocation.RIGHT;
  private TickCounter m_counter;
  private ColumnCellHandler m_handler;

  /** The scratch colour pair that tick dots are painted into, cleared; for the event thread only. */
  public static ColorPair getColorPairInstance() {
    s_scratch.setForeground(null);
    s_scratch.setBackground(null);
    return s_scratch;
  }

  public void tickDotShape(TickDotShape shape) { m_shape = shape; }

  /** The dot's colour (null: no dot), its side, and the counter of the column's ticks. */
  public void setTickDotState(Color dotColor, TickDotLocation location, TickCounter counter) {
    m_dotColor = dotColor;
    m_location = location == null ? TickDotLocation.RIGHT : location;
    m_counter = counter;
  }

  public TickCounter getTickCounter() { return m_counter; }

  /** The cell handler that decorated the renderer last. */
  public void columnRenderer(ColumnCellHandler handler) { m_handler = handler; }

  public void cancelTickDot() { m_dotColor = null; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (m_dotColor == null) {
      return;
    }
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(m_dotColor);
    int x = m_location == TickDotLocation.LEFT ? 2 : getWidth() - DOT_SIZE - 2;
    int y = (getHeight() - DOT_SIZE) / 2;
    if (m_shape == TickDotShape.DIAMOND) {
      int h = DOT_SIZE / 2;
      g2.fill(new Polygon(new int[] {x + h, x + DOT_SIZE, x + h, x}, new int[] {y, y + h, y + DOT_SIZE, y + h}, 4));
    } else {
      g2.fillOval(x, y, DOT_SIZE, DOT_SIZE);
    }
    g2.dispose();
  }

  private static PriceTextRenderer s_instance;

  /** The renderer the price columns share (event thread only). */
  public static PriceTextRenderer getInstance() {
    if (s_instance == null) {
      s_instance = new PriceTextRenderer();
      s_instance.setHorizontalAlignment(RIGHT);
    }
    return s_instance;
  }

  /** The cell in the table's colours with the value's text; the dot is cleared until a handler sets it. */
  public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    setOpaque(true);
    setFont(table.getFont());
    setBackground(selected ? table.getSelectionBackground() : table.getBackground());
    setForeground(selected ? table.getSelectionForeground() : table.getForeground());
    setText(Column.textOf(value));
    cancelTickDot();
    return this;
  }

  /** The colour of the dot shown now; null for none. */
  public Color getTickDotColor() { return m_dotColor; }
}
