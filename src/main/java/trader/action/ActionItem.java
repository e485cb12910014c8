package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.IconSet;
import trader.common.tag.HeaderTag;

/**
 * A menu action that runs a hotkey action. The hotkey action is registered with the manager, and
 * menu items show the key stroke bound to it there.
 */
public class ActionItem extends TagAction
{
  private final HotkeyMgr m_mgr;
  private final HotkeyAction m_action;

  public ActionItem(HotkeyMgr mgr, HotkeyAction action, HeaderTag tag, IconSet icon)
  {
    super(tag);
    m_mgr = mgr;
    m_action = action;
    if (mgr != null)
      mgr.register(action);
    putValue(SMALL_ICON, icon.getIcon());
  }

  public HotkeyAction getHotkeyAction()
  {
    return m_action;
  }

  @Override
  public JMenuItem createMenuItem()
  {
    JMenuItem item = super.createMenuItem();
    Object trigger = m_mgr == null ? null : m_mgr.getTrigger(m_action);
    if (trigger instanceof KeyStroke)
      item.setAccelerator((KeyStroke)trigger);
    return item;
  }

  @Override
  public void onAction(ActionEvent e)
  {
    (m_plain != null ? m_plain : m_action).actionPerformed(e);
  }

  // a plain action that the item runs instead of a hotkey action
  private javax.swing.Action m_plain;

  /** An item of a plain action, named by the tag or else by the action, offered in the mode. */
  public ActionItem(HotkeyMgr mgr, javax.swing.Action action, HeaderTag tag, IconSet icon, jclient.ApplicationMode mode)
  {
    super(tag != null ? tag : new trader.common.tag.Tag(String.valueOf(action.getValue(NAME))));
    m_mgr = mgr;
    m_action = null;
    m_plain = action;
    if (icon != null)
      putValue(SMALL_ICON, icon.getIcon());
  }
}
