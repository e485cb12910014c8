package jclient.popup;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The items of a popup that the keyboard walks: its visible, enabled menu items.
 */
class TraversalAdapter implements twslaunch.trader.common.traverse.TraversalAdapter
{
  private final JPopupMenu m_menu;

  TraversalAdapter(JPopupMenu menu) {
    m_menu = menu;
  }

  public List<Component> getItems() {
    List<Component> items = new ArrayList<Component>();
    for (Component c : m_menu.getComponents()) {
      if (c instanceof JMenuItem && c.isVisible() && c.isEnabled()) {
        items.add(c);
      }
    }
    return items;
  }
}
