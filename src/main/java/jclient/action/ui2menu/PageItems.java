package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import jclient.ClientConfig;
import jclient.page.NamedPage;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Menu items that open pages of the workstation: for no contract, or for the contracts the user
 * has selected (such items are enabled only while a contract is selected).
 */
public class PageItems
{
  private static final String NEEDS_SELECTION = "PageItems.needsSelection";

  /** A page of the tag's name. */
  public static Page page(Tag tag)
  {
    return new NamedPage(tag);
  }

  /** An item that opens the page. */
  public static JMenuItem open(Tag tag, Page page)
  {
    return new JMenuItem(openAction(tag, page, false));
  }

  /** An item that opens the page for the selected contracts. */
  public static JMenuItem forSelection(Tag tag, Page page)
  {
    JMenuItem item = new JMenuItem(openAction(tag, page, true));
    item.putClientProperty(NEEDS_SELECTION, Boolean.TRUE);
    return item;
  }

  /** The action that opens the page, for the selected contracts when asked. */
  public static Action openAction(Tag tag, final Page page, final boolean forSelection)
  {
    return new AbstractAction(tag.getText()) {
      public void actionPerformed(ActionEvent e)
      {
        ClientConfig config = ClientConfig.getInstance();
        if (forSelection)
          config.getPageOpener().openPage(page, config.selectionTracker().getSelectedRecords());
        else
          config.getPageOpener().openPage(page, false);
      }
    };
  }

  /** Marks an item as acting on the selected contracts. */
  public static JMenuItem needsSelection(JMenuItem item)
  {
    item.putClientProperty(NEEDS_SELECTION, Boolean.TRUE);
    return item;
  }

  /** Enables the items of the menu (and its submenus) that act on the selection while there is one. */
  public static void update(MenuElement menu, ClientConfig config)
  {
    boolean selected = config.selectionTracker().getSelectedRecords().length > 0;
    for (MenuElement e : menu.getSubElements())
    {
      if (e instanceof JMenuItem && Boolean.TRUE.equals(((JMenuItem) e).getClientProperty(NEEDS_SELECTION)))
        ((JMenuItem) e).setEnabled(selected);
      if (e instanceof JMenu || e instanceof javax.swing.JPopupMenu)
        update(e, config);
    }
  }

  static void setEnabled(JMenuItem item, boolean enabled)
  {
    if (item != null)
      item.setEnabled(enabled);
  }
}
