package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the market depth of the selected contract.
 */
public class MarketDepthAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(MarketDepthAction::new);

  public MarketDepthAction()
  {
    super(new Tag("Market_Depth"), Page.MARKET_DEPTH, ApplicationMode.FINANCIAL_DATA);
  }
}
