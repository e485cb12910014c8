package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a facilitation sell order for the selected contract.
 */
public class SellFacilitationAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(SellFacilitationAction::new);

  public SellFacilitationAction()
  {
    super(new Tag("Sell_Facilitation"), Page.SELL_FACILITATION, ApplicationMode.TRADING);
  }
}
