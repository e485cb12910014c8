package jclient;

import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import jclient.action.StocksOnlyTask;
import jclient.action.ui2menu.ActionsMenu;
import jclient.action.ui2menu.AnalyticsMenu;

import veldaren.TagMenu;

import trader.common.tag.HeaderTags;

/**
 * Completes a main menu bar: adds the main window's top-level menus (actions and analytics),
 * built for the session, the feature menu, and the Exit item at the end of the exit menu.
 */
public class MenuBarSupport
{
  public static void install(JMenuBar bar)
  {
    MainFrame mainFrame = ClientConfig.getInstance().getMainFrame();
    StocksOnlyTask[] menus = { new ActionsMenu(mainFrame), new AnalyticsMenu(mainFrame) };
    for (StocksOnlyTask menu : menus)
    {
      menu.buildMenu();
      menu.register(mainFrame.getMenuGroup());
      bar.add(menu);
    }
    // the tools menu shows the customer panel in the current window
    for (Component c : bar.getComponents())
      if (c instanceof TagMenu && ((TagMenu)c).getTag() == HeaderTags.TOOLS_MENU)
        ((TagMenu)c).add(new JMenuItem(ClientConfig.getInstance().getCustomerPanelController().getShowAction()));
    // the feature menu: the features of the selector, and the selector itself
    bar.add(new feature.selector.SelectorMenu(ClientConfig.getInstance().getFeatureManager(), mainFrame.getMenuGroup()));
    for (Component c : bar.getComponents())
    {
      if (c instanceof TagMenu && ((TagMenu)c).getTag() == HeaderTags.EXIT_MENU)
      {
        TagMenu exitMenu = (TagMenu)c;
        if (exitMenu.getMenuComponentCount() > 0)
          exitMenu.add(new JSeparator());
        JMenuItem exit = new JMenuItem(HeaderTags.EXIT.getText());
        exit.addActionListener(e -> ClientConfig.getInstance().getMainFrame().closeWindow());
        exitMenu.add(exit);
      }
    }
  }
}
