package veldaren;

import java.awt.event.MouseEvent;

/**
 * The tooltip popups of the tables (TooltipPopup).
 */
public class ChartTooltips
{
  /** Hides the tooltip popup that shows (a click moved on). */
  public static void dismiss(MouseEvent event) { jcolumn.TooltipPopup.hide(null); }

  /** Shows the tip of the event's cell at once, in a window where its links can be used. */
  public static void showTooltip(MouseEvent event) { feature.ui.TipManager.showTip(event); }

  /** A click on a cell with links: its tip shows. */
  public static void handleClick(MouseEvent event) { showTooltip(event); }
}
