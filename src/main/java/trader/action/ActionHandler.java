package trader.action;

import trader.common.hotkey.HotkeyContext;

/**
 * Runs the actions of a tab's content: its hotkeys and its action menu.
 */
public interface ActionHandler
{
  /** The content's hotkeys; null when it has none. */
  default HotkeyContext getHotkeyManager() { return null; }

  /** The content's action menu; null when it has none. */
  default ActionMenu getActionMenu() { return null; }

  /** Runs the content's action: its short-named o() unless the content runs its own. */
  default void runAction() throws ActionException { o(); }

  /** The content's action under its short name; a handler without one does nothing. */
  default void o() {}

  /** Runs the content's action; a failure is logged (added by J16b). */
  default void perform()
  {
    try {
      runAction();
    } catch (ActionException e) {
      jutils.StringUtils.logException(e);
    }
  }
}
