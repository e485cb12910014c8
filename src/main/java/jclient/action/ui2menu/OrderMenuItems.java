package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.action.SessionActions;
import jclient.action.StocksOnlyTask;
import jclient.page.Page;

import pelbetec.HotkeyMgr;
import pelbetec.ShowExecutionsAction;

import trader.action.HotkeyMenuAction;
import trader.common.Icons;
import trader.common.tag.Tags;

/**
 * The items of the order menu.
 */
public class OrderMenuItems
{
  /** Opens the account's title page. */
  public static JMenuItem createTitleItem()
  {
    return StocksOnlyTask.createMenuItem(Tags.TITLE, Icons.TITLE.getIcon(), Page.TITLE, null);
  }

  /** Opens the trade page; with hovering, the trade page's name is the tool tip. */
  public static JMenuItem createTradeItem(SessionActions actions, boolean hovering)
  {
    return StocksOnlyTask.createMenuItem(Tags.TRADE, Icons.TRADE.getIcon(), actions.getTradeAction(), hovering ? Page.TRADE_HOVER : null);
  }

  /** Runs the executions hotkey action, registered with the manager. */
  public static JMenuItem createExecutionsItem(HotkeyMgr mgr, ShowExecutionsAction action)
  {
    return StocksOnlyTask.createMenuItem(Tags.EXECUTIONS, Icons.EXECUTIONS.getIcon(), new HotkeyMenuAction(mgr, action, Tags.EXECUTIONS), null);
  }
}
