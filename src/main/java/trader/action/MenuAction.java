package trader.action;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

/**
 * An action that menus show as an item.
 */
public abstract class MenuAction extends AbstractAction
{
  protected MenuAction(String name) {
    super(name);
  }

  /** A menu item that runs this action. */
  public JMenuItem createMenuItem() { return new JMenuItem(this); }
}
