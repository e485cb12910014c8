package jcolumn.graphic;

import java.awt.Graphics;

/**
 * Draws a range as a cone that widens from its start to its end.
 */
public class ConeRenderer extends FromToGraphicsRenderer
{
  public static final ConeRenderer INSTANCE = new ConeRenderer();

  protected void paintRange(Graphics g, int x1, int x2) {
    int mid = getHeight() / 2;
    int half = Math.max(1, getHeight() / 3);
    g.fillPolygon(new int[] {x1, x2, x2}, new int[] {mid, mid - half, mid + half}, 3);
  }
}
