package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Receives a selection to act on through a hotkey handler.
 */
public interface SelectionCallback
{
  void dispatch(HotkeyHandler handler, Selection selection);
}
