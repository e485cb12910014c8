package jclient.popup;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JRootPane;

/**
 * A plain dialog opened from a popup; its root pane keeps the basic look.
 */
class DialogOwner extends JDialog
{
  DialogOwner(Window owner, String title) {
    super(owner, title);
  }

  @Override
  protected JRootPane createRootPane() { return new OwnerRootPaneB(this); }
}
