/*
 * Switches text anti-aliasing on for one drawString call, then puts the earlier hint back.
 */
package twslaunch.veldaren.plaf;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Draws text smoothed, leaving the graphics' hints as they were.
 */
public class TextRenderer
{
  public static void drawString(Graphics2D g, String text, int x, int y)
  {
    Object old = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.drawString(text, x, y);
    // A null old hint means none was set, so the default value is restored instead.
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old != null ? old : RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
  }
}
