package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a solicited sell order for the selected contract.
 */
public class SellSolicitationAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(SellSolicitationAction::new);

  public SellSolicitationAction()
  {
    super(new Tag("Sell_Solicitation"), Page.SELL_SOLICITATION, ApplicationMode.TRADING);
  }
}
