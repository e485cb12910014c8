package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows a menu on the popup trigger of the components it listens to.
 */
public abstract class PopupAdapter extends MouseAdapter
{
  public void mousePressed(MouseEvent e)
  {
    if (e.isPopupTrigger())
      showPopup(e);
  }

  public void mouseReleased(MouseEvent e)
  {
    if (e.isPopupTrigger())
      showPopup(e);
  }

  protected abstract void showPopup(MouseEvent e);
}
