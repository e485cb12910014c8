package pelbetec;

import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyContext;

/**
 * The work of a hotkey action, run with the hotkey context of the window it was invoked in and
 * that window's selection.
 */
public interface HotkeyCallback
{
  void onHotkey(HotkeyContext context, SelectionItem[] selection);
}
