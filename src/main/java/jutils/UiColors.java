package jutils;

import java.awt.Color;

/**
 * Colours of the program's pages.
 */
public class UiColors
{
  /** Background of a page that has open orders. */
  public static final Color ORDER_BACKGROUND = new Color(255, 255, 210);
}
