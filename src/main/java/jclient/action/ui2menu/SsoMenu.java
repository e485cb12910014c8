package jclient.action.ui2menu;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JMenu;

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

  public boolean hasAction(String action)
  {
    return m_actions.contains(action);
  }
}
