package pelbetec;

import trader.common.hotkey.HotkeyContext;

/**
 * A window that handles hotkey actions through its hotkey context.
 */
public interface ActionHandler {
	HotkeyContext getHotkeyDispatcher();
}
