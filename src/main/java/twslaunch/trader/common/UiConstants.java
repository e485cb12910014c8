package twslaunch.trader.common;

import java.awt.Dimension;

/**
 * Sizes the program's panels share.
 */
public class UiConstants
{
  /** The space between neighbouring parts of a panel. */
  public static final Dimension GAP = new Dimension(4, 4);
}
