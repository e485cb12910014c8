package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selection context that a selection-aware action is asked about: the selected items, the
 * kind of window they are in and that window's hotkey handler.
 */
public interface RatiosListener {
    SelectionItem[] getSelection();

    /** The selected items as the window lists them. */
    SelectionItem[] getItems();

    Context getContext();

    /** The hotkey handler of the window; null when it has none. */
    HotkeyHandler getHandler();
}
