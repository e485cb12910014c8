package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * A hotkey task that acts on the selections of a window through its hotkey handler.
 */
interface ResizePacerTask
{
  void execute(HotkeyHandler handler, Selection[] select) throws HotkeyException;
}
