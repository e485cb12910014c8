package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.ClientConfig;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.IconSet;
import trader.common.tag.Tag;

/**
 * A menu action that runs a hotkey action for the menu item, the same action that the manager's
 * hotkeys run: the hotkey action is registered with the manager.
 */
public class HotkeyMenuAction extends MenuAction
{
  private final HotkeyAction m_action;

  public HotkeyMenuAction(HotkeyMgr mgr, HotkeyAction action, Tag tag)
  {
    super(tag.getText());
    m_action = action;
    if (mgr != null)
      mgr.register(action);
  }

  public HotkeyMenuAction(HotkeyMgr mgr, HotkeyAction action, Tag tag, IconSet icon)
  {
    this(mgr, action, tag);
    putValue(SMALL_ICON, icon.getIcon());
  }

  public HotkeyAction getHotkeyAction()
  {
    return m_action;
  }

  public void actionPerformed(ActionEvent e)
  {
    m_action.run(ClientConfig.getInstance(), e.getSource() instanceof Component ? (Component)e.getSource() : null);
  }
}
