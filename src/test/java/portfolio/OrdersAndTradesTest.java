package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.TableModelListener;

import org.junit.Before;
import org.junit.Test;

import jalrotor.def.AccountSpec;

import jclient.ClientOrder;
import jclient.CustomTable;
import jclient.Record;

import ji18n.Language;

import talrenex.ExecEntry;
import talrenex.ExecReportModel;

import twslaunch.Program;

import veldaren.SettingsSplitPane;

/**
 * The portfolio's trades report, orders panel and closing of positions, against the stand-in:
 * fills come back as executions with their P&L, working orders are cancelled from the orders
 * panel's popup (its divider comes back where the user left it after a restart), and the
 * positions table closes positions after its confirmations.
 */
public class OrdersAndTradesTest extends Program.Connected
{
  private PortfolioWindow window;
  private PortfolioTab tab;

  @Before
  public void openThePortfolio() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 6001) == 2
        && m_config.getContractCache().find(5001) != null && m_config.getContractCache().find(5003) != null
        && m_config.getContractCache().find(6001) != null);
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    window = PortfolioPageTest.window();
    tab = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioTab.class));
  }

  @Test
  public void theTradesReportShowsTheDaysExecutionsAndAFillWithItsPnl() throws Exception {
    PortfolioPageTest.click(tab, PortfolioTradesToggleAction.class);
    Program.waitFor(() -> PortfolioPageTest.showing(window, PortfolioPanel.class, null));
    PortfolioPanel trades = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioPanel.class));
    ExecReportModel report = Program.onEdt(() -> PortfolioPanel.getTable(trades));
    // the day's executions of the account from the server, the short cover with its realized P&L
    Program.waitFor(() -> report.getRowCount() == 2);
    assertEquals(178.00, Program.onEdt(() -> entry(report, 5003, 'B').getRealizedPnl()), 0.001);

    // a sale of 100 of the 300 QRVX at 171.25 comes back as an execution with its P&L
    Record qrvx = m_config.getContractCache().find(5001);
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager()
        .transmit(new ClientOrder(new AccountSpec("DU100001"), qrvx, ClientOrder.SELL, 100, ClientOrder.MARKET, 0)));
    Program.waitFor(() -> report.getRowCount() == 3 && m_config.getAccountManager().getPosition("DU100001", 5001) == 200);
    ExecEntry sale = Program.onEdt(() -> entry(report, 5001, 'S'));
    assertEquals((sale.getPrice() - 171.25) * 100, sale.getRealizedPnl(), 0.001);

    // the page's row: the engine's realized P&L of the day, the unrealized P&L of the 200 left
    PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
    Program.waitFor(() -> PortfolioPageTest.row(page, 5001).getValue('P') == 200);
    Program.onEdt(() -> {
      jclient.PositionRow row = PortfolioPageTest.row(page, 5001);
      assertEquals(sale.getRealizedPnl(), row.getValue('R'), 0.001);
      assertEquals(200 * (row.getValue('L') - 171.25), row.getValue('U'), 0.01);
    });
  }

  @Test
  public void theOrdersPanelCancelsTheSelectedOrderAndThenAllOrders() throws Exception {
    PortfolioPageTest.click(tab, PortfolioOrdersToggleAction.class);
    Program.waitFor(() -> PortfolioPageTest.showing(window, PortfolioTablePanel.class, window.getOrdersPanel()));
    CustomTable orders = Program.onEdt(() ->
        Program.find(window.getCurrentPanel(), PortfolioTablePanel.class, p -> p != window.getOrdersPanel()).getTable());
    // two buy limits far below the market stay working
    Program.onEdt(() -> {
      AccountSpec account = new AccountSpec("DU100001");
      m_config.getSessionManager().getOrderManager().transmit(
          new ClientOrder(account, m_config.getContractCache().find(5001), ClientOrder.BUY, 100, ClientOrder.LIMIT, 100.00));
      m_config.getSessionManager().getOrderManager().transmit(
          new ClientOrder(account, m_config.getContractCache().find(5003), ClientOrder.BUY, 50, ClientOrder.LIMIT, 10.00));
    });
    Program.waitFor(() -> orders.getRowCount() == 2 && orders.isShowing());

    settle(orders);
    PortfolioPageTest.popup(orders, 0, Language.get("Cancel"));
    Program.waitFor(() -> orders.getRowCount() == 1);
    settle(orders);
    PortfolioPageTest.popup(orders, 0, Language.get("Cancel_All"));
    Program.waitFor(() -> orders.getRowCount() == 0);
    assertTrue(Program.onEdt(() -> m_config.getSessionManager().getOrderManager().getWorkingOrders("DU100001").isEmpty()));
  }

  @Test
  public void thePositionsTableClosesOnePositionAndThenSeveralAfterTheirConfirmations() throws Exception {
    PositionsTable table = (PositionsTable) Program.onEdt(() -> tab.getTickerPanel().getTable());
    // a bought PLVA is a fourth row to close, after QRVX, TMZR and the future
    Record plva = contract(5004);
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager()
        .transmit(new ClientOrder(new AccountSpec("DU100001"), plva, ClientOrder.BUY, 10, ClientOrder.MARKET, 0)));
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5004) == 10 && table.getRowCount() >= 4 && table.isShowing());

    // one position: the trade and size confirmations, the closing notice
    select(table, 5001);
    PortfolioPageTest.popup(table, table.getSelectedRow(), Language.get("Close_Positions"));
    confirm(Language.get("Confirm_trade") + " QRVX");
    confirm(Language.get("Confirm_window_size") + " 300");
    assertEquals(Language.get("Closing_notice"), Program.answer(JOptionPane.OK_OPTION));
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 0);

    // several: the closing notice and the multi-position confirmation
    select(table, 5003, 5004);
    PortfolioPageTest.popup(table, table.getSelectedRow(), Language.get("Close_Positions"));
    assertEquals(Language.get("Closing_notice"), Program.answer(JOptionPane.OK_OPTION));
    assertEquals(Language.get("Multiple_position_close"), Program.answer(JOptionPane.YES_OPTION));
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5003) == 0
        && m_config.getAccountManager().getPosition("DU100001", 5004) == 0);
  }

  @Test
  public void theOrdersPanelComesBackAfterARestartWithItsDividerWhereTheUserLeftIt() throws Exception {
    PortfolioPageTest.click(tab, PortfolioOrdersToggleAction.class);
    Program.waitFor(() -> PortfolioPageTest.showing(window, SettingsSplitPane.class, null));
    SettingsSplitPane split = Program.onEdt(() -> Program.find(window.getCurrentPanel(), SettingsSplitPane.class));
    Program.waitFor(() -> split.getHeight() > 200);
    Program.onEdt(() -> split.setDividerLocation(150));
    restart();
    Program.waitFor(() -> PortfolioPageTest.window() != null && PortfolioPageTest.showing(PortfolioPageTest.window(), SettingsSplitPane.class, null));
    assertEquals(150, (int) Program.onEdt(() -> Program.find(PortfolioPageTest.window().getCurrentPanel(), SettingsSplitPane.class).getDividerLocation()));
  }

  private static ExecEntry entry(ExecReportModel report, int conid, char side) {
    for (int i = 0; i < report.getRowCount(); i++)
      if (report.getEntry(i).getConid() == conid && report.getEntry(i).getSide() == side)
        return report.getEntry(i);
    return null;
  }

  /** Selects the rows of the contracts. */
  private static void select(PositionsTable table, int... conids) throws Exception {
    settle(table);
    Program.onEdt(() -> {
      table.clearSelection();
      for (int i = 0; i < table.getRowCount(); i++)
        for (int conid : conids)
          if (((jclient.PositionRow) ((jclient.CustomTableModel) table.getModel()).getRow(table.convertRowIndexToModel(i))).getConid() == conid)
            table.addRowSelectionInterval(i, i);
    });
  }

  /**
   * Waits until the table's rows were not reloaded for a second: the page reloads them a moment after
   * it opens or the account changes (other portfolio windows open too), and a reload clears the selection.
   */
  private static void settle(CustomTable table) throws Exception {
    long[] reloaded = { System.currentTimeMillis() };
    TableModelListener listener = e -> {
      if (e.getLastRow() == Integer.MAX_VALUE)
        reloaded[0] = System.currentTimeMillis();
    };
    Program.onEdt(() -> table.getModel().addTableModelListener(listener));
    Program.waitFor(() -> System.currentTimeMillis() - reloaded[0] > 1000);
    Program.onEdt(() -> table.getModel().removeTableModelListener(listener));
  }

  /** Answers yes to the confirmation dialog with the text. */
  private static void confirm(String text) throws Exception {
    Program.waitFor(() -> confirmDialog(text) != null);
    Program.onEdt(() -> Program.button(confirmDialog(text), Language.get("Yes")).doClick());
  }

  private static ConfirmDialog confirmDialog(String text) {
    for (Window w : Window.getWindows())
      if (w instanceof ConfirmDialog && w.isShowing() && Program.find(w, JLabel.class, l -> text.equals(l.getText())) != null)
        return (ConfirmDialog) w;
    return null;
  }
}
