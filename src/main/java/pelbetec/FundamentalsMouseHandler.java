package pelbetec;

import jclient.ClientConfig;
import jclient.MonitorItem;
import jclient.Record;
import jclient.page.Page;

import trader.common.hotkey.HotkeyHandler;

/**
 * The fundamentals page's second panel, for the monitor item that a mouse gesture picked: opens
 * the fundamentals of the item's contract.
 */
class FundamentalsMouseHandler implements MouseHandler
{
  public void invoke(HotkeyHandler handler, MonitorItem item)
  {
    ClientConfig.getInstance().getPageOpener().openPage(Page.FUNDAMENTALS, new Record[] { item.getPosition() });
  }
}
