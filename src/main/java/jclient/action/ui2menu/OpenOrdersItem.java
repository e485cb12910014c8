package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.page.Page;

import trader.common.tag.Tags;

/**
 * The menu item that opens the open orders: the session's orders page.
 */
public class OpenOrdersItem extends JMenuItem
{
  public OpenOrdersItem()
  {
    super(Tags.OPEN_ORDERS.getText());
    addActionListener(e -> ClientConfig.getInstance().getPageOpener().openPage(Page.OPEN_ORDERS, false));
  }
}
