package veldaren;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Styles menus: a menu with a selectable title gets a bold title; update shows a menu only while
 * it has a visible item.
 */
public class MenuStyler
{
  /** Marks a menu that is also a command (its title can be chosen): its title is bold. */
  public static void decorate(JMenu menu)
  {
    if (menu.getFont() != null)
      menu.setFont(menu.getFont().deriveFont(java.awt.Font.BOLD));
  }

  /** Shows the menu only while one of its items shows. */
  public static void update(JMenu menu)
  {
    boolean visible = false;
    for (Component c : menu.getMenuComponents())
      visible |= c instanceof JMenuItem && c.isVisible();
    menu.setVisible(visible);
  }
}
