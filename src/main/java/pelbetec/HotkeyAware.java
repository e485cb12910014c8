package pelbetec;

import java.awt.Window;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionPanel;
import pelbetec.selection.SelectionState;

import trader.common.hotkey.HotkeyHandler;

/**
 * A window whose hotkeys act on its own selection: the targets and the selection it offers, and
 * the selection panels shown over it.
 */
public interface HotkeyAware
{
  HotkeyHandler getHotkeyContext();

  HotkeyMgr getHotkeyMgr();

  SelectionItem[] getHotkeyTargets();

  Selection createHotkeySelection();

  Context getSelectionContext();

  /** The state of the selection panel; null when the window keeps none. */
  SelectionState getSelectionState();

  void onSelectionAdded(SelectionPanel panel);

  void onSelectionRemoved(SelectionPanel panel);

  Window getOwnerWindow();
}
