package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.page.Page;

import trader.common.tag.HeaderTags;

/**
 * The items of an order submenu: an order for the selected contract, and the cancel of the active
 * page's open orders.
 */
public class OrderMenuItemFactory
{
  public static JMenuItem createOrderItem()
  {
    return PageItems.forSelection(HeaderTags.NEW_ORDER, Page.ORDER);
  }

  public static JMenuItem createCancelItem()
  {
    JMenuItem item = new JMenuItem(HeaderTags.CANCEL.getText());
    item.addActionListener(e -> {
      jclient.Page page = ClientConfig.getInstance().pageManager().getActivePage();
      if (page != null && page.getTab() != null)
        ClientConfig.getInstance().getOrderBook().cancelOrders(page.getTab());
    });
    return item;
  }
}
