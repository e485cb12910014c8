package twslaunch.jutils;

import java.awt.Color;

/**
 * Colour helpers of the table cells.
 */
public class DataCallbackHandler
{
  /** A shade of the colour that stands out from it: darker for a light colour, lighter for a dark one. */
  public static Color deriveColor(Color color)
  {
    if (color == null)
      return null;
    int brightness = (color.getRed() * 299 + color.getGreen() * 587 + color.getBlue() * 114) / 1000;
    int step = brightness > 128 ? -24 : 24;
    return new Color(clamp(color.getRed() + step), clamp(color.getGreen() + step), clamp(color.getBlue() + step), color.getAlpha());
  }

  private static int clamp(int v)
  {
    return Math.max(0, Math.min(255, v));
  }
}
