package pelbetec;

import java.awt.Component;

import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * A hotkey task that acts for a source component, with its window's hotkey handler (null when it
 * has none) and selected items.
 */
interface SelectionTask
{
  void run(Component source, HotkeyHandler handler, SelectionItem[] items) throws HotkeyException;
}
