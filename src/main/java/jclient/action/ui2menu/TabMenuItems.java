package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

/**
 * The tab items of a window's menu.
 */
public class TabMenuItems
{
  /** Closes the window's selected tab (asking first, as the tab says). */
  public static JMenuItem createTabItem(final TabWindow window)
  {
    JMenuItem item = new JMenuItem(HeaderTags.CLOSE_TAB.getText());
    item.addActionListener(e -> {
      if (window.getSelectedTab() != null)
        window.closePage(window.getSelectedTab());
    });
    return item;
  }
}
