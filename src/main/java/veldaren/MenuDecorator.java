package veldaren;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Gives the items of a menu the menu's font and disables a menu without items.
 */
public class MenuDecorator
{
  public static void decorate(JMenu menu)
  {
    for (Component c : menu.getMenuComponents())
    {
      if (c instanceof JMenuItem)
        c.setFont(menu.getFont());
    }
    menu.setEnabled(menu.getMenuComponentCount() > 0);
  }
}
