package jutils;

import java.awt.Color;

/**
 * Colours of the program's pages.
 */
public class UiColors
{
  /** Background of a page that has open orders. */
  public static final Color ORDER_BACKGROUND = new Color(255, 255, 210);

  /** Cells of working orders, of orders that are not working, and of short sales (added by Q2). */
  public static final Color ACTIVE = new Color(0, 102, 204);
  public static final Color INACTIVE = new Color(128, 128, 128);
  public static final Color HIGHLIGHT = new Color(204, 102, 0);

  /** Background of the position columns. */
  public static final Color POSITION = new Color(0, 64, 96);

  /** The background of editable lists. */
  public static final Color BACKGROUND = Color.white;
}
