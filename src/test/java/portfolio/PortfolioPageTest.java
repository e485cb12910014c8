/*
 * Drives the portfolio page through its Swing UI on a connected program and checks what it shows:
 * positions with their market value and P&L, the All account choice, the toolbar toggles of the
 * market value, trades and orders panels, the market value panels and dialog, the row filter and
 * the settings restored at a restart, and a window that still works after another one closed. Each
 * test opens the page, waits for it through window(), then reads rows with row() and sizes() or
 * drives the UI with click(), filter() and popup(). Lookups scan Window.getWindows(), UI work runs
 * through Program.onEdt and waits poll with Program.waitFor; the other portfolio tests in the
 * package reuse these static helpers.
 */
package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jclient.CustomTable;
import jclient.MainMenuTest;
import jclient.PortfolioViewPanel;
import jclient.PositionRow;
import jclient.TableRow;

import trader.common.tag.Tags;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The Portfolio item of the analytics menu opens the portfolio page: the account's positions from
 * the server, with market value and P&L that follow the market, under the page's header.
 */
public class PortfolioPageTest extends Program.Connected
{
  @Test
  public void theMenuOpensThePositionsOfTheAccountValuedAtTheMarket() throws Exception {
    // The page is opened only once the account's 300 QRVX are known, so its first load already
    // holds them.
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 300);
    jclient.MainFrame main = Program.mainFrame();
    JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
    // Opens the page as a user would, through the Portfolio item of the analytics menu.
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, Tags.ANALYTICS_MENU), Tags.PORTFOLIO).doClick());
    Program.waitFor(() -> window() != null);
    PortfolioWindow window = window();
    PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
    assertNotNull(Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioViewPanel.class)));

    // QRVX: 300 at 171.25; its value and P&L follow the last price as it moves
    Program.waitFor(() -> row(page, 5001) != null && row(page, 5001).getValue('L') != Double.MAX_VALUE);
    // Three rows: only the shown account's positions, since the other account's 7001 appears only
    // under All.
    assertEquals(3, (int) Program.onEdt(() -> page.getPositionRows().size()));
    // The first last price is kept so the wait below ends only after a tick, proving the row
    // follows a moving price.
    double first = Program.onEdt(() -> row(page, 5001).getValue('L'));
    Program.waitFor(() -> row(page, 5001).getValue('L') != first);
    // All values are read in one EDT task so they come from the same moment. With a last price of
    // 172.00, value is 300 x 172.00 = 51,600 and unrealized P&L is 300 x 0.75 = 225.
    Program.onEdt(() -> {
      PositionRow row = row(page, 5001);
      double last = row.getValue('L');
      assertEquals(300, row.getValue('P'), 0);
      assertEquals(171.25, row.getValue('A'), 1e-9);
      assertEquals(300 * last, row.getValue('V'), 0.01);
      assertEquals(300 * (last - 171.25), row.getValue('U'), 0.01);
    });
  }

  @Test
  public void allInTheAccountSelectorListsThePositionsOfEveryAccountAndTheirFills() throws Exception {
    // 5003's contract must be cached because the order below is built from it.
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100002", 7001) == 5 && m_config.getContractCache().find(5003) != null);
    jclient.MainFrame main = Program.mainFrame();
    JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, Tags.ANALYTICS_MENU), Tags.PORTFOLIO).doClick());
    // The AccountView must be present too, as its combo is the Account selector used next.
    Program.waitFor(() -> window() != null && Program.find(window().getCurrentPanel(), jalrotor.AccountView.class) != null);
    PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window().getPage());
    // the header's Account selector: All lists the positions of both accounts, DU100002's 5 calls valued at 5 x 100
    Program.onEdt(() -> Program.find(Program.find(window().getCurrentPanel(), jalrotor.AccountView.class), javax.swing.JComboBox.class)
        .setSelectedItem(jalrotor.def.AccountSpec.ALL));
    // Besides the four rows, the wait checks DU100002's 5 calls are valued at 500 times the last
    // price (5 x 100).
    Program.waitFor(() -> "[5001 300, 5003 -200, 6001 2, 7001 5]".equals(sizes(page))
        && Math.abs(row(page, 7001).getValue('V') - 500 * row(page, 7001).getValue('L')) < 0.01);
    // DU100002 buys TMZR, which DU100001 is short: its own row under All
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager().transmit(new jclient.ClientOrder(
        new jalrotor.def.AccountSpec("DU100002"), m_config.getContractCache().find(5003), jclient.ClientOrder.BUY, 50, jclient.ClientOrder.MARKET, 0)));
    // The buy gets its own "5003 50" row instead of being netted with DU100001's -200; as a string
    // "5003 -200" sorts first because '-' precedes '5'.
    Program.waitFor(() -> "[5001 300, 5003 -200, 5003 50, 6001 2, 7001 5]".equals(sizes(page)));
  }

  /** The contract and size of each row the page's table shows, sorted. */
  static String sizes(PortfolioPage page) {
    // Rows that are not PositionRow are skipped; sizes are cast to int, and the strings are sorted
    // as text, so the result does not depend on the table's sort.
    java.util.List<String> sizes = new java.util.ArrayList<String>();
    for (int i = 0; i < page.getTable().getRowCount(); i++)
      if (page.getRowObject(i) instanceof PositionRow)
        sizes.add(((PositionRow) page.getRowObject(i)).getConid() + " " + (int) ((PositionRow) page.getRowObject(i)).getValue('P'));
    java.util.Collections.sort(sizes);
    return sizes.toString();
  }

  @Test
  public void theToolbarTogglesShowTheMarketValueTradesAndOrdersPanels() throws Exception {
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> window() != null);
    PortfolioWindow window = window();
    PortfolioTab tab = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioTab.class));
    PortfolioConfig settings = Program.onEdt(() -> PortfolioTab.getConfig(tab));
    // All three panels start hidden, and the same config object is read again below after the
    // clicks.
    assertFalse(settings.isShowTradesPanel() || settings.isShowMktValuePanel() || settings.isShowOrdersPanel());

    // Each click toggles one panel and the wait after it confirms that panel shows before the next
    // toggle.
    click(tab, PortfolioFlagAction.class);
    Program.waitFor(() -> showing(window, MarketValuePanel.class, null));
    click(tab, PortfolioTradesToggleAction.class);
    Program.waitFor(() -> showing(window, PortfolioPanel.class, null));
    click(tab, PortfolioOrdersToggleAction.class);
    // The orders panel is a PortfolioTablePanel other than the component getOrdersPanel() returns,
    // so that one is excluded from the search.
    Program.waitFor(() -> showing(window, PortfolioTablePanel.class, window.getOrdersPanel()));
    // The flags are true on the config fetched before the clicks, so the toggles write to that
    // shared object.
    assertTrue(settings.isShowTradesPanel() && settings.isShowMktValuePanel() && settings.isShowOrdersPanel());

    // a second click hides each again
    click(tab, PortfolioFlagAction.class);
    // The hiding clicks are made without waits; the single wait below checks all three panels are
    // gone.
    click(tab, PortfolioTradesToggleAction.class);
    click(tab, PortfolioOrdersToggleAction.class);
    Program.waitFor(() -> !showing(window, MarketValuePanel.class, null) && !showing(window, PortfolioPanel.class, null)
        && !showing(window, PortfolioTablePanel.class, window.getOrdersPanel()));
  }

  @Test
  public void theMarketValuePanelsShowTheAccountsOfTheirScopeAndTheDialogAllOfThem() throws Exception {
    // Waits for DU100002's net liquidation so the secondary panel has data to show.
    Program.waitFor(() -> m_config.getAccountManager().getValue("DU100002", "NetLiquidation") != null);
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> window() != null);
    PortfolioWindow window = window();
    PortfolioTab tab = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioTab.class));
    click(tab, PortfolioFlagAction.class);
    MarketValuePanel primary = (MarketValuePanel) PortfolioPanel2.getPrimaryTableOf(window.getPortfolioPanel());
    MarketValuePanel secondary = (MarketValuePanel) PortfolioPanel2.getSecondaryTableOf(window.getPortfolioPanel());
    // amount() gives MAX_VALUE until the panel has a row, so the == test keeps polling until the
    // 250,000 cash arrives.
    Program.waitFor(() -> primary.isShowing() && amount(primary.getContent(), jalrotor.MarketValue.CASH) == 250000);
    // The account manager holds net liquidation as a string, parsed here for the comparison.
    assertEquals(Double.parseDouble(m_config.getAccountManager().getValue("DU100001", "NetLiquidation")),
        Program.onEdt(() -> amount(primary.getContent(), jalrotor.MarketValue.NET_LIQUIDATION)), 0.01);
    // the secondary account's tab: its cash and its option position (5 calls of 100 at about 14)
    Program.waitFor(() -> amount(secondary.getContent(), jalrotor.MarketValue.CASH) == 80000
        && Math.abs(amount(secondary.getContent(), jalrotor.MarketValue.OPTIONS) - 5 * 100 * 14.30) < 500);

    // the Market_Value dialog shows the values of all the accounts
    Program.onEdt(() -> {
      // Clicks every toolbar button of the primary panel whose action is a MarketValueAction.
      for (jtoolbar.ToolbarButton b : Program.findAll(primary, jtoolbar.ToolbarButton.class))
        if (b.getButton().getAction() instanceof MarketValueAction)
          b.getButton().doClick();
    });
    Program.waitFor(() -> dialog(ji18n.Language.get("Market_Value")) != null);
    PortfolioMktValuePanel all = Program.onEdt(() -> Program.find(dialog(ji18n.Language.get("Market_Value")), PortfolioMktValuePanel.class));
    // The dialog sums the cash of all the accounts: 250,000 + 80,000 = 330,000.
    assertEquals(330000, Program.onEdt(() -> amount(all, jalrotor.MarketValue.CASH)), 0.01);
  }

  @Test
  public void theMarketValuePanelsFollowTheAccountShown() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 300 && m_config.getAccountManager().getPosition("DU100002", 7001) == 5);
    // The shown account is switched to DU100002 before the page opens, so the page starts on it.
    Program.onEdt(() -> m_config.getAccountManager().setAccountSpec(new jalrotor.def.AccountSpec("DU100002")));
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> window() != null);
    PortfolioWindow window = window();
    click(Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioTab.class)), PortfolioFlagAction.class);
    MarketValuePanel primary = (MarketValuePanel) PortfolioPanel2.getPrimaryTableOf(window.getPortfolioPanel());
    // the primary panel: DU100002's cash and options, none of DU100001's stock
    Program.waitFor(() -> primary.isShowing() && amount(primary.getContent(), jalrotor.MarketValue.CASH) == 80000
        && amount(primary.getContent(), jalrotor.MarketValue.OPTIONS) != Double.MAX_VALUE);
    // The panel has a row here (its cash was read), so this MAX_VALUE is what that row itself
    // gives for STOCK, the same marker the wait uses for OPTIONS.
    assertEquals(Double.MAX_VALUE, Program.onEdt(() -> amount(primary.getContent(), jalrotor.MarketValue.STOCK)), 0);
  }

  /**
   * A position closed in the session keeps its zero row through the page's refreshes,
   * under All too, while zero positions show; it goes when they are unticked and comes back when ticked.
   */
  @Test
  public void theRowFilterHidesClosedPositionsAndTheSettingsAndPageComeBackAtTheNextStart() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 300 && m_config.getContractCache().find(5001) != null);
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> window() != null);
    PortfolioWindow window = window();
    PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
    // the QRVX position is sold: its row stays, at 0, while zero positions show
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager().transmit(new jclient.ClientOrder(
        new jalrotor.def.AccountSpec("DU100001"), m_config.getContractCache().find(5001), jclient.ClientOrder.SELL, 300, jclient.ClientOrder.MARKET, 0)));
    Program.waitFor(() -> row(page, 5001) != null && row(page, 5001).getValue('P') == 0);

    // the header's row filter closed with nothing changed, then All chosen in the header's Account selector: the zero row stays
    PortfolioViewPanel header = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioViewPanel.class));
    // With no keys the filter is only opened and closed, which must leave the zero row in place.
    filter(header);
    Program.onEdt(() -> Program.find(header.getAccountView(), javax.swing.JComboBox.class).setSelectedItem(jalrotor.def.AccountSpec.ALL));
    Program.waitFor(() -> "[5001 0, 5003 -200, 6001 2, 7001 5]".equals(sizes(page)));
    // a click unticks "Show zero positions" alone, two tick "Show cash rows" again; CLOSE hides the row, ticked again it comes back
    assertEquals(1, filter(header, "Show_Zero_Positions", "Show_Cash_Rows", "Show_Cash_Rows"));
    Program.waitFor(() -> "[5003 -200, 6001 2, 7001 5]".equals(sizes(page)));
    // Ticking zero positions again brings the 5001 row back at 0; the next press hides it once
    // more.
    filter(header, "Show_Zero_Positions");
    Program.waitFor(() -> "[5001 0, 5003 -200, 6001 2, 7001 5]".equals(sizes(page)));
    filter(header, "Show_Zero_Positions");
    Program.waitFor(() -> row(page, 5001) == null);
    // The page's config must hold the last filter state: zero positions off, cash rows on.
    PortfolioConfig config = Program.onEdt(() -> PortfolioTab.getConfig(Program.find(window.getCurrentPanel(), PortfolioTab.class)));
    assertTrue(!config.isShowZeroPositions() && config.isShowCashRows());
    // The trades panel is turned on so the restart can be checked to restore it.
    click(Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioTab.class)), PortfolioTradesToggleAction.class);
    Program.waitFor(() -> showing(window, PortfolioPanel.class, null));
    // the next start: the settings and the page with its trades panel come back
    restart();
    Program.waitFor(() -> window() != null);
    // After the restart the stored page settings are read, not the tab's config, to show they were
    // saved.
    PortfolioConfig settings = m_config.getSettings().getPageSettings().getPortfolioConfig();
    assertFalse(settings.isShowZeroPositions());
    assertTrue(settings.isShowTradesPanel());
    Program.waitFor(() -> showing(window(), PortfolioPanel.class, null));
    // the restored page is on All again: the open positions of both accounts
    Program.waitFor(() -> "[5003 -200, 6001 2, 7001 5]".equals(sizes((PortfolioPage) window().getPage())));
    Program.waitFor(() -> jalrotor.def.AccountSpec.ALL.equals(Program.find(window().getCurrentPanel(), jalrotor.AccountView.class).getSelectedSpec())
        && Program.find(window().getCurrentPanel(), jalrotor.AccountView.class).isShowing());
  }

  @Test
  public void aPortfolioWindowShowsItsModelSetupAfterASecondOneClosed() throws Exception {
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> window() != null);
    PortfolioWindow first = window();
    // The count before the second open gives the index the new window is expected at in windows().
    int open = windows().size();
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> windows().size() > open);
    TabWindow second = windows().get(open);
    // Closes the second window as a user would, by a WINDOW_CLOSING event.
    Program.onEdt(() -> second.dispatchEvent(new java.awt.event.WindowEvent(second, java.awt.event.WindowEvent.WINDOW_CLOSING)));
    Program.waitFor(() -> ((PortfolioWindow) second.getSelectedTab()).isDisposed());
    // No assertion follows: the test passes if showing the first window's model setup page throws
    // nothing.
    Program.onEdt(() -> first.getPortfolioPanel().showPage(PortfolioSupportPage$PortfolioPageType.ModelSetupPage));
  }

  /**
   * Every showing TabWindow whose selected tab is a portfolio window, in Window.getWindows()
   * order.
   */
  static java.util.List<TabWindow> windows() {
    java.util.List<TabWindow> windows = new java.util.ArrayList<TabWindow>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow) w).getSelectedTab() instanceof PortfolioWindow)
        windows.add((TabWindow) w);
    return windows;
  }

  /** Presses the entries in the header's Filter list, then its CLOSE; the number of entries the presses unticked. */
  static int filter(PortfolioViewPanel header, String... keys) throws Exception {
    // A click on the header's Filter label opens the selector; the event carries one click at (2,
    // 2).
    Program.onEdt(() -> {
      for (Component c : Program.findAll(header, javax.swing.JLabel.class))
        if (ji18n.Language.getString("Filter").equals(((javax.swing.JLabel) c).getText()))
          c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
    });
    Program.waitFor(() -> filterList() != null);
    int unticked = Program.onEdt(() -> {
      veldaren.SelectionList list = filterList();
      // The ticked count is taken before the presses so the return value is the difference.
      int ticked = list.getSelectedIndices().length;
      // Each key's entry is found by its localized text and pressed 2 pixels into its cell; a key
      // given twice is pressed twice.
      for (String key : keys)
        for (int i = 0; i < list.getModel().getSize(); i++)
          if (ji18n.Language.get(key).equals(String.valueOf(list.getModel().getElementAt(i))))
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                5, list.getCellBounds(i, i).y + 2, 1, false, MouseEvent.BUTTON1));
      // Negative when the presses ticked more entries than they unticked.
      int n = ticked - list.getSelectedIndices().length;
      // Closes through the CLOSE button of the SelectorPanel holding the list.
      Program.button(SwingUtilities.getAncestorOfClass(SelectorPanel.class, list), trader.common.tag.HeaderTags.CLOSE.getText()).doClick();
      return n;
    });
    // Waiting for the list to go makes callers see the filter's effect only after it closed.
    Program.waitFor(() -> filterList() == null);
    return unticked;
  }

  /** The list of the row filter selector while it shows. */
  static veldaren.SelectionList filterList() {
    // The first showing SelectionList of any window; null while the selector is closed.
    for (Window w : Window.getWindows())
      for (veldaren.SelectionList c : Program.findAll(w, veldaren.SelectionList.class))
        if (c.isShowing())
          return c;
    return null;
  }

  /** The amount of the key in the panel's first row (its currency's); MAX_VALUE without one. */
  static double amount(PortfolioMktValuePanel panel, String key) {
    // Only the first row is read; an empty table gives MAX_VALUE.
    java.util.List<jalrotor.MarketValue> rows = panel.getTable().getData().getRows();
    return rows.isEmpty() ? Double.MAX_VALUE : rows.get(0).getAmount(key);
  }

  /**
   * Finds a showing dialog by exact title; null when none.
   */
  static javax.swing.JDialog dialog(String title) {
    for (Window w : Window.getWindows())
      if (w instanceof javax.swing.JDialog && w.isShowing() && title.equals(((javax.swing.JDialog) w).getTitle()))
        return (javax.swing.JDialog) w;
    return null;
  }

  /** Clicks the tab's toolbar button of the action. */
  static void click(PortfolioTab tab, Class<?> action) throws Exception {
    // Clicks every toolbar button whose action is an instance of the class; with none, nothing
    // happens.
    Program.onEdt(() -> {
      for (Object b : tab.getToolbarButtons())
        if (action.isInstance(((jtoolbar.ToolbarButton) b).getButton().getAction()))
          ((jtoolbar.ToolbarButton) b).getButton().doClick();
    });
  }

  /** Whether a component of the type (other than the one given) shows in the window. */
  static boolean showing(PortfolioWindow window, Class<?> type, Component other) {
    // Searches the window's current panel.
    return showing(window.getCurrentPanel(), type, other);
  }

  /**
   * Depth first over the component tree; the excluded component is skipped by identity, but its
   * children are still searched.
   */
  private static boolean showing(Component c, Class<?> type, Component other) {
    if (type.isInstance(c) && c != other && c.isShowing())
      return true;
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        if (showing(child, type, other))
          return true;
    return false;
  }

  /**
   * With several portfolio windows showing, the first in Window.getWindows() order is returned.
   */
  static PortfolioWindow window() {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow) w).getSelectedTab() instanceof PortfolioWindow)
        return (PortfolioWindow) ((TabWindow) w).getSelectedTab();
    return null;
  }

  /**
   * Linear search by contract id over the page's position rows; null when none matches.
   */
  static PositionRow row(PortfolioPage page, int conid) {
    for (TableRow r : page.getPositionRows())
      if (r instanceof PositionRow && ((PositionRow) r).getConid() == conid)
        return (PositionRow) r;
    return null;
  }

  /** Right-clicks the row (-1: below the rows) and clicks the item of the popup that shows, later (it may ask first). */
  static void popup(CustomTable table, int row, String item) throws Exception {
    Program.onEdt(() -> {
      // For row -1 the press lands 8 pixels above the table's bottom edge, below the rows when the
      // table is taller than its rows.
      java.awt.Rectangle r = row >= 0 ? table.getCellRect(row, 0, true) : new java.awt.Rectangle(0, table.getHeight() - 10, 10, 5);
      // A right-button press flagged as popup trigger, 5 pixels right and 2 down into the area.
      table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
          r.x + 5, r.y + 2, 1, true, MouseEvent.BUTTON3));
    });
    Program.waitFor(() -> menuItem(item) != null);
    JMenuItem button = Program.onEdt(() -> menuItem(item));
    // invokeLater returns before the click runs, so a modal question opened by the item cannot
    // block the caller, which then answers it; the popup is hidden first.
    SwingUtilities.invokeLater(() -> {
      ((JPopupMenu) button.getParent()).setVisible(false);
      button.doClick();
    });
  }

  /**
   * Only direct JMenuItem children of showing popups are matched, by exact text.
   */
  private static JMenuItem menuItem(String text) {
    for (Window w : Window.getWindows())
      for (Component c : Program.findAll(w, JPopupMenu.class))
        if (c.isShowing())
          for (Component i : ((JPopupMenu) c).getComponents())
            if (i instanceof JMenuItem && text.equals(((JMenuItem) i).getText()))
              return (JMenuItem) i;
    return null;
  }
}
