package jcolumn.graphic;

import java.awt.Graphics;

/**
 * Draws a range as a thin bar at the bottom of the cell.
 */
public class PendantRenderer extends FromToGraphicsRenderer
{
  public static final PendantRenderer INSTANCE = new PendantRenderer();

  protected void paintRange(Graphics g, int x1, int x2) { g.fillRect(Math.min(x1, x2), getHeight() - 4, Math.abs(x2 - x1), 3); }
}
