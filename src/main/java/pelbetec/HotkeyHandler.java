package pelbetec;

import trader.common.hotkey.HotkeyTarget;

/**
 * Supplies the target that hotkeys act on.
 */
public interface HotkeyHandler {

    HotkeyTarget getHotkeyProvider();
}
