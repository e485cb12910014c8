package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a solicited buy order for the selected contract.
 */
public class BuySolicitationAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(BuySolicitationAction::new);

  public BuySolicitationAction()
  {
    super(new Tag("Buy_Solicitation"), Page.BUY_SOLICITATION, ApplicationMode.TRADING);
  }
}
