package jclient.popup;

import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.JWindow;

/**
 * A plain window that holds a menu detached from its table; its root pane keeps the basic look.
 */
class MenuOwner extends JWindow
{
  MenuOwner(Window owner) {
    super(owner);
  }

  @Override
  protected JRootPane createRootPane() { return new OwnerRootPane(this); }
}
