package twslaunch.veldaren.plaf;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Painting helpers of the delegates.
 */
public class PaintUtil
{
  private static final int ARC = 4;

  /** Fills a face with slightly rounded corners in the graphics' current paint. */
  public static void fillBackground(Graphics g, int x, int y, int width, int height)
  {
    Graphics2D g2 = (Graphics2D)g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.fillRoundRect(x, y, width, height, ARC, ARC);
    g2.dispose();
  }
}
