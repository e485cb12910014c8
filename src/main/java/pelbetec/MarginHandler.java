package pelbetec;

import java.awt.Component;

import jclient.ClientConfig;
import jclient.Record;
import jclient.TradeRequest;

import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionUtils;

import trader.common.hotkey.HotkeyHandler;

/**
 * Asks the trading server what margin buying one of the first selected contract would need in
 * the window's account; the answer goes to the margin action.
 */
class MarginHandler implements SelectionTask
{
  final ShowMarginAction action;

  MarginHandler(ShowMarginAction action)
  {
    this.action = action;
  }

  public void run(Component source, HotkeyHandler handler, SelectionItem[] items) throws HotkeyException
  {
    Record record = SelectionUtils.getFirstRecord(items);
    if (handler == null || record == null)
      throw new HotkeyException("no contract selected");
    ClientConfig.getInstance().requestMargin(new TradeRequest(record, true, 1, handler.getAccount()), action);
  }
}
