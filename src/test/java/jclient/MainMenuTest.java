package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.Test;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;
import trader.common.tag.Tags;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The main window's menu bar is the main menu with the actions and analytics menus; items show by
 * the account's capabilities, and an item opens its page.
 */
public class MainMenuTest
{
  @Test
  public void theMainMenuShowsWhatTheAccountMayDoAndItsItemsOpenTheirPages() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    MainFrame main = Program.mainFrame();
    try {
      JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
      assertEquals(HeaderTags.ORDER_MENU.getText(), bar.getMenu(0).getText());
      assertNotNull(menu(bar, Tags.ACTIONS_MENU));
      assertNotNull(menu(bar, Tags.ANALYTICS_MENU));
      assertNotNull(item(menu(bar, HeaderTags.EXIT_MENU), HeaderTags.EXIT));
      // a trading session: transmit and cancel all in the trade menu, the trade item in the actions menu
      assertNotNull(item(menu(bar, HeaderTags.TRADE_MENU), Tags.TRANSMIT));
      assertNotNull(item(menu(bar, Tags.ACTIONS_MENU), Tags.TRADE));

      // the session logs on read-only: the bar is built again without the trading items
      JMenuBar readOnly = Program.onEdt(() -> {
        config.setReadOnly(true);
        main.onLogon();
        return main.getJMenuBar();
      });
      assertNull(item(menu(readOnly, HeaderTags.TRADE_MENU), Tags.TRANSMIT));
      assertNull(item(menu(readOnly, HeaderTags.TRADE_MENU), Tags.CANCEL_ALL));
      assertNull(item(menu(readOnly, Tags.ACTIONS_MENU), Tags.TRADE));

      // Portfolio > Positions opens the portfolio page in a window of its own
      Program.onEdt(() -> item(menu(readOnly, HeaderTags.PORTFOLIO_MENU), Tags.POSITIONS).doClick());
      Program.waitFor(() -> pageWindow(ji18n.Language.get("Portfolio")) != null);
      assertTrue(Program.onEdt(() -> pageWindow(ji18n.Language.get("Portfolio")).getSelectedTab() instanceof portfolio.PortfolioWindow));
    } finally {
      Program.stop(config);
    }
  }

  public static JMenu menu(JMenuBar bar, Tag tag) {
    for (int i = 0; i < bar.getMenuCount(); i++)
      if (bar.getMenu(i).getText().equals(tag.getText()))
        return bar.getMenu(i);
    return null;
  }

  public static JMenuItem item(JMenu menu, Tag tag) {
    for (Component c : menu.getMenuComponents())
      if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(tag.getText()))
        return (JMenuItem)c;
    return null;
  }

  /** The tabbed window whose selected page has the title. */
  public static TabWindow pageWindow(String title) {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow)w).getSelectedTab() != null
          && title.equals(((TabWindow)w).getSelectedTab().getTabName()))
        return (TabWindow)w;
    return null;
  }
}
