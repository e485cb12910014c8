package jclient;

import javax.swing.JPopupMenu;

/**
 * Brings popup menus up to date after their items changed.
 */
public class PopupMenus
{
  /** Tidies the separators and lays the menu out again. */
  public static void update(JPopupMenu popup)
  {
    PopupMenuUtils.cleanUp(popup);
    popup.revalidate();
    popup.repaint();
  }
}
