package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a facilitation buy order for the selected contract.
 */
public class BuyFacilitationAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(BuyFacilitationAction::new);

  public BuyFacilitationAction()
  {
    super(new Tag("Buy_Facilitation"), Page.BUY_FACILITATION, ApplicationMode.TRADING);
  }
}
