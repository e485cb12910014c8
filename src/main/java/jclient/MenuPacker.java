package jclient;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Packs menus: separators that separate nothing (at the top, at the bottom or after another one)
 * are hidden, and a popup takes its new size.
 */
public class MenuPacker
{
  public static void pack(JPopupMenu menu)
  {
    hideStraySeparators(menu.getComponents());
    if (menu.isVisible())
      menu.pack();
  }

  public static void pack(JMenu menu)
  {
    pack(menu.getPopupMenu());
  }

  private static void hideStraySeparators(Component[] items)
  {
    boolean lastWasItem = false;
    Component pending = null;
    for (Component c : items)
    {
      if (c instanceof JPopupMenu.Separator)
      {
        c.setVisible(false);
        if (lastWasItem)
          pending = c;
        lastWasItem = false;
      }
      else if (c.isVisible())
      {
        if (pending != null)
          pending.setVisible(true);
        pending = null;
        lastWasItem = true;
      }
    }
  }
}
