package jtable.layout;

import java.awt.Color;

/**
 * The background of every other row of a striped table: the colour a little darker (a dark colour
 * a little lighter).
 */
public class Striper
{
  public static Color stripeColor(Color background)
  {
    if (background == null)
      return null;
    int brightness = (background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114) / 1000;
    int d = brightness > 128 ? -12 : 12;
    return new Color(clamp(background.getRed() + d), clamp(background.getGreen() + d), clamp(background.getBlue() + d));
  }

  private static int clamp(int v)
  {
    return Math.max(0, Math.min(255, v));
  }
}
