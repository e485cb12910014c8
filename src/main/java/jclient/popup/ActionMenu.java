package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * A menu that is also a command: choosing the menu itself runs its action.
 */
public class ActionMenu extends JMenu
{
  private final Action m_action;

  public ActionMenu(String text, Action action) {
    super(text);
    m_action = action;
    addActionListener(new DelegatingActionListener(this));
  }

  /** Runs the menu's action. */
  static void fireAction(ActionMenu menu) {
    menu.m_action.actionPerformed(new ActionEvent(menu, ActionEvent.ACTION_PERFORMED, menu.getText()));
  }
}
