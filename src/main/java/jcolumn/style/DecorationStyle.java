package jcolumn.style;

import java.awt.Color;

/**
 * Styles of cell decorations.
 */
public class DecorationStyle
{
  /** The colour as HTML writes it, "#rrggbb". */
  public static String getHtmlColor(Color c) { return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue()); }
}
