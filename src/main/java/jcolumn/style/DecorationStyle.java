package jcolumn.style;

import java.awt.Color;

/**
 * Styles of cell decorations.
 */
public class DecorationStyle
{
  /** The colour as HTML writes it, "#rrggbb". */
  public static String getHtmlColor(Color c) { return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue()); }

  /** Text of the medium font two sizes larger. */
  public static final DecorationStyle FONT_M2 = new DecorationStyle(2);

  // how many HTML font sizes larger than the rest of the text
  private int m_sizeStep;

  public DecorationStyle() {}

  public DecorationStyle(int sizeStep) { m_sizeStep = sizeStep; }

  /** The text as HTML in this style. */
  public String toHtml(String text) { return m_sizeStep == 0 ? text : "<font size=\"+" + m_sizeStep + "\">" + text + "</font>"; }
}
