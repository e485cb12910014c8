package veldaren;

import java.awt.event.MouseEvent;

/**
 * The tooltip popups of the tables (TooltipPopup).
 */
public class ChartTooltips
{
  /** Hides the tooltip popup that shows (a click moved on). */
  public static void dismiss(MouseEvent event) { jcolumn.TooltipPopup.hide(null); }
}
