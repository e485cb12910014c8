package pelbetec;

import java.awt.Component;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the mutual funds page for the selected contracts.
 */
class MutualFundsHandler implements SelectionTask
{
  final ShowMutualFundsAction action;

  MutualFundsHandler(ShowMutualFundsAction action)
  {
    this.action = action;
  }

  public void run(Component source, HotkeyHandler handler, SelectionItem[] items)
  {
    ClientConfig.getInstance().getPageOpener().openPage(Page.MUTUAL_FUNDS, action.findRecords(source));
  }
}
