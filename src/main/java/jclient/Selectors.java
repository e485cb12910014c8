package jclient;

import feature.selector.HotkeyFilter;

/**
 * The selectors of the session: the registry of the menus that follow the selection, and the
 * filter of the hotkey settings.
 */
public class Selectors
{
  private final HotkeyFilter m_hotkeySelector = new HotkeyFilter();

  public MenuRegistry getMenuSelector()
  {
    return ClientConfig.getInstance().getUiRegistry().getMenuRegistry();
  }

  public HotkeyFilter getHotkeySelector() { return m_hotkeySelector; }
}
