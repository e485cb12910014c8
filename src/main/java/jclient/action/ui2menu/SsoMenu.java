package jclient.action.ui2menu;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JMenu;

import feature.ssoserver.SsoAction;

/**
 * The menu of the single-sign-on actions that the user may use, as the SSO server lists them.
 */
public class SsoMenu extends JMenu
{
  private final Set<String> m_actions = new CopyOnWriteArraySet<String>();

  public SsoMenu(String text)
  {
    super(text);
  }

  /** Sets the actions the server allows the user, one item each. */
  public void setActions(SsoAction[] actions)
  {
    m_actions.clear();
    removeAll();
    for (final SsoAction action : actions)
    {
      m_actions.add(action.action());
      add(action.action()).addActionListener(e -> action.viewUrl());
    }
  }

  public boolean hasAction(String action)
  {
    return m_actions.contains(action);
  }
}
