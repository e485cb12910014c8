package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JMenuBar;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.MainMenuTest;
import jclient.PortfolioViewPanel;
import jclient.PositionRow;
import jclient.TableRow;

import stub.TradingServer;

import trader.common.tag.Tags;
import trader.tab.TabWindow;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The Portfolio item of the analytics menu opens the portfolio page: the account's positions from
 * the server, with market value and P&L that follow the market, under the page's header.
 */
public class PortfolioPageTest
{
  @Test
  public void theMenuOpensThePositionsOfTheAccountValuedAtTheMarket() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.getAccountManager().getPosition("DU100001", 5001) == 300);
      jclient.MainFrame main = Program.mainFrame();
      JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
      Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, Tags.ANALYTICS_MENU), Tags.PORTFOLIO).doClick());
      Program.waitFor(() -> window() != null);
      PortfolioWindow window = window();
      PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
      assertNotNull(Program.onEdt(() -> find(window.getCurrentPanel(), PortfolioViewPanel.class)));

      // QRVX: 300 at 171.25; its value and P&L follow the last price as it moves
      Program.waitFor(() -> row(page, 5001) != null && row(page, 5001).getValue('L') != Double.MAX_VALUE);
      assertEquals(3, (int) Program.onEdt(() -> page.getPositionRows().size()));
      double first = Program.onEdt(() -> row(page, 5001).getValue('L'));
      Program.waitFor(() -> row(page, 5001).getValue('L') != first);
      Program.onEdt(() -> {
        PositionRow row = row(page, 5001);
        double last = row.getValue('L');
        assertEquals(300, row.getValue('P'), 0);
        assertEquals(171.25, row.getValue('A'), 1e-9);
        assertEquals(300 * last, row.getValue('V'), 0.01);
        assertEquals(300 * (last - 171.25), row.getValue('U'), 0.01);
      });
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void theToolbarTogglesShowTheMarketValueTradesAndOrdersPanels() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      Program.onEdt(() -> config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
      Program.waitFor(() -> window() != null);
      PortfolioWindow window = window();
      PortfolioTab tab = Program.onEdt(() -> find(window.getCurrentPanel(), PortfolioTab.class));
      PortfolioConfig settings = Program.onEdt(() -> PortfolioTab.getConfig(tab));
      assertFalse(settings.isShowTradesPanel() || settings.isShowMktValuePanel() || settings.isShowOrdersPanel());

      click(tab, PortfolioFlagAction.class);
      Program.waitFor(() -> showing(window, MarketValuePanel.class, null));
      click(tab, PortfolioTradesToggleAction.class);
      Program.waitFor(() -> showing(window, PortfolioPanel.class, null));
      click(tab, PortfolioOrdersToggleAction.class);
      Program.waitFor(() -> showing(window, PortfolioTablePanel.class, window.getOrdersPanel()));
      assertTrue(settings.isShowTradesPanel() && settings.isShowMktValuePanel() && settings.isShowOrdersPanel());

      // a second click hides each again
      click(tab, PortfolioFlagAction.class);
      click(tab, PortfolioTradesToggleAction.class);
      click(tab, PortfolioOrdersToggleAction.class);
      Program.waitFor(() -> !showing(window, MarketValuePanel.class, null) && !showing(window, PortfolioPanel.class, null)
          && !showing(window, PortfolioTablePanel.class, window.getOrdersPanel()));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void theMarketValuePanelsShowTheAccountsOfTheirScopeAndTheDialogAllOfThem() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.getAccountManager().getValue("DU100002", "NetLiquidation") != null);
      Program.onEdt(() -> config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
      Program.waitFor(() -> window() != null);
      PortfolioWindow window = window();
      PortfolioTab tab = Program.onEdt(() -> find(window.getCurrentPanel(), PortfolioTab.class));
      click(tab, PortfolioFlagAction.class);
      MarketValuePanel primary = (MarketValuePanel) PortfolioPanel2.getPrimaryTableOf(window.getPortfolioPanel());
      MarketValuePanel secondary = (MarketValuePanel) PortfolioPanel2.getSecondaryTableOf(window.getPortfolioPanel());
      Program.waitFor(() -> primary.isShowing() && amount(primary.getContent(), jalrotor.MarketValue.CASH) == 250000);
      assertEquals(Double.parseDouble(config.getAccountManager().getValue("DU100001", "NetLiquidation")),
          Program.onEdt(() -> amount(primary.getContent(), jalrotor.MarketValue.NET_LIQUIDATION)), 0.01);
      // the secondary account's tab: its cash and its option position (5 calls of 100 at about 14)
      Program.waitFor(() -> amount(secondary.getContent(), jalrotor.MarketValue.CASH) == 80000
          && Math.abs(amount(secondary.getContent(), jalrotor.MarketValue.OPTIONS) - 5 * 100 * 14.30) < 500);

      // the Market_Value dialog shows the values of all the accounts
      Program.onEdt(() -> {
        for (Object b : findAll(primary, jtoolbar.ToolbarButton.class))
          if (((jtoolbar.ToolbarButton) b).getButton().getAction() instanceof MarketValueAction)
            ((jtoolbar.ToolbarButton) b).getButton().doClick();
      });
      Program.waitFor(() -> dialog(ji18n.Language.get("Market_Value")) != null);
      PortfolioMktValuePanel all = Program.onEdt(() -> find(dialog(ji18n.Language.get("Market_Value")), PortfolioMktValuePanel.class));
      assertEquals(330000, Program.onEdt(() -> amount(all, jalrotor.MarketValue.CASH)), 0.01);
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void theRowFilterHidesClosedPositionsAndTheSettingsAndPageComeBackAtTheNextStart() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.getAccountManager().getPosition("DU100001", 5001) == 300 && config.getContractCache().find(5001) != null);
      Program.onEdt(() -> config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
      Program.waitFor(() -> window() != null);
      PortfolioWindow window = window();
      PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
      // the QRVX position is sold: its row stays, at 0, while zero positions show
      Program.onEdt(() -> config.getSessionManager().getOrderManager().transmit(new jclient.ClientOrder(
          new jalrotor.def.AccountSpec("DU100001"), config.getContractCache().find(5001), jclient.ClientOrder.SELL, 300, jclient.ClientOrder.MARKET, 0)));
      Program.waitFor(() -> row(page, 5001) != null && row(page, 5001).getValue('P') == 0);

      // the header's row filter: "Show zero positions" unchecked hides it
      PortfolioViewPanel header = Program.onEdt(() -> find(window.getCurrentPanel(), PortfolioViewPanel.class));
      Program.onEdt(() -> {
        for (Component c : findAll(header, javax.swing.JLabel.class))
          if (ji18n.Language.getString("Filter").equals(((javax.swing.JLabel) c).getText()))
            c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
      });
      Program.waitFor(() -> filterList() != null);
      Program.onEdt(() -> {
        veldaren.SelectionList list = filterList();
        for (int i = 0; i < list.getModel().getSize(); i++)
          if (ji18n.Language.get("Show_Zero_Positions").equals(String.valueOf(list.getModel().getElementAt(i))))
            list.removeSelectionInterval(i, i);
        ((javax.swing.JPopupMenu) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JPopupMenu.class, list)).setVisible(false);
      });
      Program.waitFor(() -> row(page, 5001) == null);
      assertFalse(Program.onEdt(() -> PortfolioTab.getConfig(find(window.getCurrentPanel(), PortfolioTab.class)).isShowZeroPositions()));
      click(Program.onEdt(() -> find(window.getCurrentPanel(), PortfolioTab.class)), PortfolioTradesToggleAction.class);
      Program.waitFor(() -> showing(window, PortfolioPanel.class, null));
    } finally {
      config.disconnect();
      Program.stop(config);
    }

    // the next start: the settings and the page with its trades panel come back
    ClientConfig again = Program.start(dir);
    try {
      Program.waitFor(() -> window() != null);
      PortfolioConfig settings = again.getSettings().getPageSettings().getPortfolioConfig();
      assertFalse(settings.isShowZeroPositions());
      assertTrue(settings.isShowTradesPanel());
      Program.waitFor(() -> showing(window(), PortfolioPanel.class, null));
    } finally {
      again.disconnect();
      Program.stop(again);
      server.stop();
    }
  }

  /** The list of the row filter selector while it shows. */
  static veldaren.SelectionList filterList() {
    for (Window w : Window.getWindows())
      for (Component c : findAll(w, veldaren.SelectionList.class))
        if (c.isShowing())
          return (veldaren.SelectionList) c;
    return null;
  }

  /** The amount of the key in the panel's first row (its currency's); MAX_VALUE without one. */
  static double amount(PortfolioMktValuePanel panel, String key) {
    java.util.List<jalrotor.MarketValue> rows = panel.getTable().getData().getRows();
    return rows.isEmpty() ? Double.MAX_VALUE : rows.get(0).getAmount(key);
  }

  static javax.swing.JDialog dialog(String title) {
    for (Window w : Window.getWindows())
      if (w instanceof javax.swing.JDialog && w.isShowing() && title.equals(((javax.swing.JDialog) w).getTitle()))
        return (javax.swing.JDialog) w;
    return null;
  }

  static java.util.List<Component> findAll(Component c, Class<?> type) {
    java.util.List<Component> found = new java.util.ArrayList<Component>();
    if (type.isInstance(c))
      found.add(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        found.addAll(findAll(child, type));
    return found;
  }

  /** Clicks the tab's toolbar button of the action. */
  static void click(PortfolioTab tab, Class<?> action) throws Exception {
    Program.onEdt(() -> {
      for (Object b : tab.getToolbarButtons())
        if (action.isInstance(((jtoolbar.ToolbarButton) b).getButton().getAction()))
          ((jtoolbar.ToolbarButton) b).getButton().doClick();
    });
  }

  /** Whether a component of the type (other than the one given) shows in the window. */
  static boolean showing(PortfolioWindow window, Class<?> type, Component other) {
    return showing(window.getCurrentPanel(), type, other);
  }

  private static boolean showing(Component c, Class<?> type, Component other) {
    if (type.isInstance(c) && c != other && c.isShowing())
      return true;
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        if (showing(child, type, other))
          return true;
    return false;
  }

  static PortfolioWindow window() {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow) w).getSelectedTab() instanceof PortfolioWindow)
        return (PortfolioWindow) ((TabWindow) w).getSelectedTab();
    return null;
  }

  static PositionRow row(PortfolioPage page, int conid) {
    for (TableRow r : page.getPositionRows())
      if (r instanceof PositionRow && ((PositionRow) r).getConid() == conid)
        return (PositionRow) r;
    return null;
  }

  static <T> T find(Component c, Class<T> type) {
    if (type.isInstance(c))
      return type.cast(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents()) {
        T found = find(child, type);
        if (found != null)
          return found;
      }
    return null;
  }
}
