package twslaunch.trader.common;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Images of the program that are drawn rather than loaded.
 */
public class Images
{
  /** The default window icon: a small chart on a blue square. */
  public static final Image DEFAULT_ICON = createDefaultIcon();

  private static Image createDefaultIcon()
  {
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(0x2f6db5));
    g.fillRoundRect(0, 0, 16, 16, 4, 4);
    g.setColor(Color.white);
    g.drawPolyline(new int[] { 3, 6, 9, 13 }, new int[] { 11, 7, 9, 4 }, 4);
    g.dispose();
    return image;
  }
}
