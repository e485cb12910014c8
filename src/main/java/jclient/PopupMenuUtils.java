package jclient;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * Tidies popup menus after their items were shown or hidden.
 */
public class PopupMenuUtils
{
  /** Hides separators that have no visible item before them, or none after them. */
  public static void cleanUp(JPopupMenu popup)
  {
    Component pending = null;
    boolean itemBefore = false;
    for (Component c : popup.getComponents())
    {
      if (c instanceof JPopupMenu.Separator)
      {
        c.setVisible(false);
        if (itemBefore && pending == null)
          pending = c;
        continue;
      }
      if (!c.isVisible())
        continue;
      if (pending != null)
        pending.setVisible(true);
      pending = null;
      itemBefore = true;
    }
  }
}
