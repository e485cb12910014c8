package pelbetec;

import jclient.MonitorItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Acts on a monitor item that a mouse gesture picked, through a window's hotkey handler.
 */
interface MouseHandler extends FundamentalsPanel
{
  void invoke(HotkeyHandler handler, MonitorItem item);
}
