package jcolumn;

/**
 * The tooltip settings of the tables.
 */
public class TooltipSettings
{
  /** Whether tooltips leave out the historical (index) notes. */
  public static boolean isHistoryHidden() { return Column.client().getDisplay().isTooltipHistoryHidden(); }
}
