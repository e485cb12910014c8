package trader.action;

import trader.common.hotkey.HotkeyContext;

/**
 * Runs the actions of a tab's content: its hotkeys and its action menu.
 */
public interface ActionHandler
{
  HotkeyContext getHotkeyManager();

  /** The content's action menu; null when it has none. */
  ActionMenu getActionMenu();

  void runAction() throws ActionException;
}
