package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.ActionRegistry;
import jclient.ClientConfig;
import jclient.page.Page;
import jclient.page.PageActions;

import pelbetec.HotkeyMgr;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

/**
 * The items of a trade submenu: buy and sell orders for the selected contracts, and the trade page
 * for them, opened from the window.
 */
public class TradeMenuItemFactory
{
  public static JMenuItem createBuyItem(ClientConfig config, HotkeyMgr mgr)
  {
    return PageItems.needsSelection(ActionRegistry.createActionItem(HeaderTags.BUY, PageActions.BUY));
  }

  public static JMenuItem createSellItem(ClientConfig config, HotkeyMgr mgr)
  {
    return PageItems.needsSelection(ActionRegistry.createActionItem(HeaderTags.SELL, PageActions.SELL));
  }

  public static WindowTradeAction createTradeAction(ClientConfig config, TabWindow window)
  {
    return new WindowTradeAction(config, window);
  }

  /** Opens the trade page for the selected contracts, brought up over the window. */
  public static class WindowTradeAction extends AbstractAction
  {
    private final ClientConfig m_config;
    private final TabWindow m_window;

    WindowTradeAction(ClientConfig config, TabWindow window)
    {
      super(HeaderTags.TRADE.getText());
      m_config = config;
      m_window = window;
    }

    public JMenuItem getMenuItem()
    {
      return PageItems.needsSelection(new JMenuItem(this));
    }

    public void actionPerformed(ActionEvent e)
    {
      m_config.getPageOpener().openPage(Page.TRADE, m_config.selectionTracker().getSelectedRecords());
    }

    public TabWindow getWindow() { return m_window; }
  }
}
