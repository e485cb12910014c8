package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.action.StocksOnlyTask;

import trader.action.TaggedAction;
import trader.common.tag.Tag;

/**
 * Switches the session to an application mode; selected while the session is in it.
 */
class ModeMenuAction extends TaggedAction
{
  private final StocksOnlyTask m_menu;
  private final ApplicationMode m_mode;

  ModeMenuAction(StocksOnlyTask menu, Tag tag, ApplicationMode mode)
  {
    super(tag);
    m_menu = menu;
    m_mode = mode;
    putValue(SELECTED_KEY, ClientConfig.getInstance().getApplicationMode() == mode);
    s_actions.add(this);
  }

  // the mode actions of all menus, each selected while the session is in its mode
  private static final Set<ModeMenuAction> s_actions = Collections.newSetFromMap(new WeakHashMap<ModeMenuAction, Boolean>());

  public void perform(ActionEvent e)
  {
    ClientConfig.getInstance().setApplicationMode(m_mode);
    for (ModeMenuAction action : s_actions.toArray(new ModeMenuAction[0]))
      action.putValue(SELECTED_KEY, action.m_mode == m_mode);
    m_menu.updateMenu();
  }
}
