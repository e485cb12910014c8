package pelbetec;

import trader.common.hotkey.HotkeyContext;

/**
 * A component that carries the hotkey context of its window.
 */
public interface HotkeyContextProvider
{
  HotkeyContext getHotkeyContext();
}
