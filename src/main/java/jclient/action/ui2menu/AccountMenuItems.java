/*
 * Builds the items of an account menu as static factories that lean on PageItems: open(tag, page)
 * gives an item that opens a page, forSelection(tag, page) gives an item that works on the
 * selected contract, and page(tag) looks a page up from its tag. The trade item alone is built
 * straight from the TradeAction. updateItems brings a built menu's selection items up to date.
 */
package jclient.action.ui2menu;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jclient.ActionRegistry;
import jclient.ClientConfig;
import jclient.action.TradeAction;
import jclient.page.Page;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindowManager;

/**
 * The items of an account menu: the account's orders, executions, positions, history, logs and
 * reports (each opens its page), and closing or reversing the selected contract's position (the
 * order page for it).
 */
public class AccountMenuItems
{
  public static JMenuItem createTradeItem(ClientConfig root, TradeAction tradeAction, boolean hovering)
  {
    // Built on the action, so the item takes its text and enabled state from the TradeAction and
    // keeps following it; TradeAction.update enables it only while the account may trade.
    JMenuItem item = new JMenuItem(tradeAction);
    // Only with hovering does the item get a tool tip: the text of the trade hover page's tag.
    if (hovering)
      item.setToolTipText(tradeAction.getTradeHoverPage().getTag().getText());
    return item;
  }

  public static JMenuItem createExecutionsItem() { return PageItems.open(HeaderTags.EXECUTIONS, Page.EXECUTIONS); }

  /**
   * Fills, history, the legacy ICB pages, orders, the logs and the order summary get their page
   * from the tag through PageItems.page, not from a Page constant.
   */
  public static JMenuItem createFillsItem() { return PageItems.open(HeaderTags.FILLS, PageItems.page(HeaderTags.FILLS)); }

  public static JMenuItem createPortfolioItem() { return PageItems.open(HeaderTags.PORTFOLIO, Page.PORTFOLIO); }

  public static JMenuItem createPositionsItem(ClientConfig root) { return PageItems.open(HeaderTags.POSITIONS, Page.POSITIONS); }

  public static JMenuItem createAccountItem(ClientConfig root, ActionRegistry registry) { return PageItems.open(HeaderTags.ACCOUNT, Page.ACCOUNT_OVERVIEW); }

  /**
   * Close and reverse both open Page.ORDER for the selection; they differ only in their tag.
   */
  public static JMenuItem createCloseItem() { return PageItems.forSelection(HeaderTags.CLOSE_POSITION, Page.ORDER); }

  public static JMenuItem createReverseItem(ClientConfig root, boolean hovering) { return PageItems.forSelection(HeaderTags.REVERSE, Page.ORDER); }

  public static JMenuItem createHistoryItem() { return PageItems.open(HeaderTags.HISTORY, PageItems.page(HeaderTags.HISTORY)); }

  public static JMenuItem createLegacyIcbItem() { return PageItems.open(HeaderTags.LEGACY_ICB, PageItems.page(HeaderTags.LEGACY_ICB)); }

  public static JMenuItem createLegacyIcbSummaryItem() { return PageItems.open(HeaderTags.LEGACY_ICB_SUMMARY, PageItems.page(HeaderTags.LEGACY_ICB_SUMMARY)); }

  /**
   * Opens Page.TRADE for the selected contract, unlike createTradeItem, which runs the TradeAction
   * itself.
   */
  public static JMenuItem createTradeActionItem(ClientConfig root) { return PageItems.forSelection(HeaderTags.TRADE_ACTION, Page.TRADE); }

  /** The trade action's page as an item of its own. */
  public static JMenuItem createActionItem(TradeAction tradeAction, boolean hovering)
  {
    // It opens the same page as TradeAction.actionPerformed, but as a page item, so the action's
    // enabled state does not carry over to it.
    return PageItems.open(HeaderTags.TRADE, tradeAction.getTradePage());
  }

  public static JMenuItem createAlertsItem() { return PageItems.open(HeaderTags.ALERTS, Page.ALERTS); }

  public static JMenuItem createOrdersItem(TabWindowManager tabs, boolean hovering) { return PageItems.open(HeaderTags.ORDERS, PageItems.page(HeaderTags.ORDERS)); }

  public static JMenuItem createReportItem() { return PageItems.open(HeaderTags.REPORT, Page.TRADE_REPORT); }

  public static JMenuItem createOrderLogItem(TabWindowManager tabs, boolean hovering) { return PageItems.open(HeaderTags.ORDER_LOG, PageItems.page(HeaderTags.ORDER_LOG)); }

  public static JMenuItem createTradeLogItem(TabWindowManager tabs, boolean hovering) { return PageItems.open(HeaderTags.TRADE_LOG, PageItems.page(HeaderTags.TRADE_LOG)); }

  public static JMenuItem createRequestOrderItem() { return PageItems.forSelection(HeaderTags.REQUEST_ORDER, Page.ORDER); }

  public static JMenuItem createOrderSummaryItem() { return PageItems.open(HeaderTags.ORDER_SUMMARY, PageItems.page(HeaderTags.ORDER_SUMMARY)); }

  public static JMenuItem createAuditItem(TabWindowManager tabs, boolean hovering) { return PageItems.open(HeaderTags.AUDIT, Page.AUDIT); }

  /** Enables the menu's items that act on the selection while there is one. */
  public static void updateItems(JMenu menu)
  {
    // Reads the ClientConfig singleton, since no configuration is passed in.
    PageItems.update(menu, ClientConfig.getInstance());
  }
}
