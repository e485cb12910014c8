/*
 * Binds the Spread_Trader tag to the spread trader page in trading mode; PageHotkeyAction opens it
 * with the records found for the source.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the spread trader for the selected contract.
 */
public class ShowSpreadTraderAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowSpreadTraderAction::new);

  public ShowSpreadTraderAction()
  {
    super(new Tag("Spread_Trader"), Page.SPREAD_TRADER, ApplicationMode.TRADING);
  }
}
