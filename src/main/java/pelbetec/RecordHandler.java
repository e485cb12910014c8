package pelbetec;

import jclient.Record;

import trader.common.hotkey.HotkeyHandler;

/**
 * A hotkey task that acts on one contract through a window's hotkey handler.
 */
interface RecordHandler
{
  void execute(HotkeyHandler handler, Record record);
}
