package feature.ui.popup;

import java.awt.Component;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * A small window that floats over its owner's window and can be hidden and shown again.
 */
public class PopupWindow extends JWindow
{
  public PopupWindow(Component owner)
  {
    super(owner == null ? null : SwingUtilities.getWindowAncestor(owner));
  }

  public void setShown(boolean shown)
  {
    setVisible(shown);
  }
}
