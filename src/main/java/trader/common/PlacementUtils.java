package trader.common;

import trader.tab.TabWindow;

/**
 * Placement of frames on the screen.
 */
public class PlacementUtils
{
  /** Whether the code that opened or resized the frame proposed bounds for it. */
  public static boolean hasSavedPlacement(TabWindow window)
  {
    return window.getPlacement().getBounds() != null;
  }
}
