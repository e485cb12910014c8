package trader.common.hotkey;

import pelbetec.HotkeyMgr;

import jclient.ClientConfig;

/**
 * Where a window's hotkeys come from: its hotkey manager, and the handler its hotkeys act through.
 */
public interface HotkeySource
{
  /** The workspace's hotkeys, with no handler of a window. */
  HotkeySource DEFAULT = new HotkeySource()
  {
    public HotkeyMgr getHotkeyMgr()
    {
      return ClientConfig.getInstance().getWorkspace().getSettings().getHotkeySettings().getHotkeyMgr();
    }
  };

  HotkeyMgr getHotkeyMgr();

  /** The handler the window's hotkeys act through; none unless the window has one. */
  default HotkeyHandler getHotkeyHandler()
  {
    return null;
  }
}
