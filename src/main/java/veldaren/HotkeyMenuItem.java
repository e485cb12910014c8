package veldaren;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

/**
 * A menu item of an action that also has a hotkey: it shows the key stroke bound to the action in
 * the hotkey manager, when there is one.
 */
public class HotkeyMenuItem extends JMenuItem
{
  public HotkeyMenuItem(Action action, HotkeyMgr mgr)
  {
    super(action);
    if (mgr != null && action instanceof HotkeyAction)
    {
      Object trigger = mgr.getTrigger((HotkeyAction) action);
      if (trigger instanceof KeyStroke)
        setAccelerator((KeyStroke) trigger);
    }
  }
}
