package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the order requests (ask orders) page for the selected contracts.
 */
public class AskIBOrdersAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(AskIBOrdersAction::new);

  public AskIBOrdersAction()
  {
    super(new Tag("Ask_Orders"), Page.ASK_ORDERS, ApplicationMode.TRADING);
  }
}
