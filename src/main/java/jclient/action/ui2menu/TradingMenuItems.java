/*
 * Static factories for trading-menu items, most of them HotkeyMenuItems bound to the given
 * HotkeyMgr. The order items go through orderItem, which opens Page.ORDER for the selected records
 * and marks them as needing a selection. The cancel items act on the order book: cancel covers the
 * active page's tab, close-all covers every tab of the window, and cancel-all covers the whole
 * book. The provider and root arguments are passed in, but the actions reach the session through
 * ClientConfig.getInstance().
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import jclient.ActionRegistry;
import jclient.ClientConfig;
import jclient.page.Page;

import pelbetec.HotkeyMgr;

import veldaren.HotkeyMenuItem;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;
import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * The items of a trading menu: orders for the selected contracts (the order page for them), the
 * cancel of the open orders of the active page or of the session, and the trade report.
 */
public class TradingMenuItems
{
  public static HotkeyMenuItem createNewOrderItem(ActionRegistry provider, HotkeyMgr hotkeys) { return orderItem(HeaderTags.NEW_ORDER, hotkeys); }

  public static HotkeyMenuItem createAmendItem(ActionRegistry provider, HotkeyMgr hotkeys) { return orderItem(HeaderTags.AMEND, hotkeys); }

  /** Cancels the open orders of the page the user works in. */
  public static HotkeyMenuItem createCancelItem(ActionRegistry provider, HotkeyMgr hotkeys)
  {
    return new HotkeyMenuItem(new AbstractAction(HeaderTags.CANCEL.getText()) {
      public void actionPerformed(ActionEvent e)
      {
        // The active page is read when the item is clicked; when there is no active page, or it
        // has no tab, nothing is cancelled.
        jclient.Page page = ClientConfig.getInstance().pageManager().getActivePage();
        if (page != null && page.getTab() != null)
          ClientConfig.getInstance().getOrderBook().cancelOrders(page.getTab());
      }
    }, hotkeys);
  }

  public static HotkeyMenuItem createFlattenItem(ActionRegistry provider, HotkeyMgr hotkeys) { return orderItem(HeaderTags.FLATTEN, hotkeys); }

  public static HotkeyMenuItem createReverseItem(ActionRegistry provider, HotkeyMgr hotkeys) { return orderItem(HeaderTags.REVERSE, hotkeys); }

  /** Cancels the open orders of every page of the window. */
  public static HotkeyMenuItem createCloseAllItem(ClientConfig root, final TabWindow window, HotkeyMgr hotkeys)
  {
    return new HotkeyMenuItem(new AbstractAction(HeaderTags.CLOSE_ALL.getText()) {
      public void actionPerformed(ActionEvent e)
      {
        // The tabs are counted and fetched by index at click time, so tabs added after the item
        // was built are included.
        for (int i = 0; i < window.getTabCount(); i++)
        {
          Tabable tab = window.getTab(i);
          ClientConfig.getInstance().getOrderBook().cancelOrders(tab);
        }
      }
    }, hotkeys);
  }

  public static JMenuItem createCancelAllItem(ClientConfig root, HotkeyMgr hotkeys)
  {
    JMenuItem item = new JMenuItem(HeaderTags.CANCEL_ALL.getText());
    // Unlike the tab-bound cancels, this goes to the order book as a whole.
    item.addActionListener(e -> ClientConfig.getInstance().getOrderBook().cancelAll());
    return item;
  }

  public static JMenuItem createReportItem(ClientConfig root, HotkeyMgr hotkeys) { return PageItems.open(HeaderTags.REPORT, Page.TRADE_REPORT); }

  public static JMenuItem createSessionItem(ClientConfig root) { return PageItems.open(HeaderTags.TRADING_SESSION, PageItems.page(HeaderTags.TRADING_SESSION)); }

  private static HotkeyMenuItem orderItem(Tag tag, HotkeyMgr hotkeys)
  {
    // New order, amend, flatten and reverse all open the same order page for the selection; they
    // differ only in their tag's text.
    Action action = PageItems.openAction(tag, Page.ORDER, true);
    // The cast holds because needsSelection returns the same item it is given.
    return (HotkeyMenuItem) PageItems.needsSelection(new HotkeyMenuItem(action, hotkeys));
  }
}
