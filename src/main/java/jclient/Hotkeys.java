package jclient;

import trader.common.hotkey.HotkeyContext;

/**
 * The hotkeys of the session: the hotkey side of the window the user works in, which that window
 * sets as it is activated.
 */
public class Hotkeys
{
  private volatile HotkeyContext m_context;

  public HotkeyContext hotkeyContext() { return m_context; }

  public void setHotkeyContext(HotkeyContext context) { m_context = context; }
}
