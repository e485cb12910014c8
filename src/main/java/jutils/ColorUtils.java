package jutils;

import java.awt.Color;

/**
 * The colours of highlighted cells and the tints of frozen and delayed market data.
 */
public class ColorUtils
{
  public static final Color highlightBackground = new Color(255, 255, 160);
  public static final Color highlightForeground = Color.BLACK;
  public static final Color frozenForeground = new Color(0, 0, 160);
  public static final Color frozenDarkForeground = new Color(120, 170, 255);

  private static final Color FROZEN_TINT = new Color(80, 120, 255);
  private static final Color DELAYED_TINT = new Color(200, 140, 40);

  /** The background tinted blue for frozen data. */
  public static Color frozenBackground(Color background) { return blend(background, FROZEN_TINT, 0.2f); }

  /** The background tinted amber for delayed data; stronger in the dark theme. */
  public static Color delayedBackground(Color background, boolean dark) { return blend(background, DELAYED_TINT, dark ? 0.3f : 0.2f); }

  /** Mixes the tint into the colour by the given share (0 to 1); a null colour gives the tint. */
  public static Color blend(Color c, Color tint, float share) {
    if (c == null) {
      return tint;
    }
    float keep = 1f - share;
    return new Color(Math.round(c.getRed() * keep + tint.getRed() * share), Math.round(c.getGreen() * keep + tint.getGreen() * share),
      Math.round(c.getBlue() * keep + tint.getBlue() * share));
  }

  /** The background tinted for delayed data (the light theme's tint). */
  public static Color toDelayedColor(Color background) { return delayedBackground(background, false); }

  /** The background tinted for frozen data. */
  public static Color toFrozenColor(Color background) { return frozenBackground(background); }
}
