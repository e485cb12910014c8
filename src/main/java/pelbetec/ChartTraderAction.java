package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the chart trader for the selected contract.
 */
public class ChartTraderAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ChartTraderAction::new);

  public ChartTraderAction()
  {
    super(new Tag("Chart_Trader"), Page.CHART_TRADER, ApplicationMode.TRADING);
  }
}
