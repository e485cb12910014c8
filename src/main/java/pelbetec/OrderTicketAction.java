package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens an order ticket for the selected contract.
 */
public class OrderTicketAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(OrderTicketAction::new);

  public OrderTicketAction()
  {
    super(new Tag("Order_Ticket"), Page.ORDER, ApplicationMode.TRADING);
  }
}
