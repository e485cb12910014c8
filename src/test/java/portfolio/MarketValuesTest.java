package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JToggleButton;

import org.junit.Test;

import jalrotor.MarketValue;
import jalrotor.def.AccountSpec;
import jalrotor.summary.SummaryTable;

import jclient.ClientOrder;
import jclient.page.Page;

import ji18n.Language;

import talrenex.Execution;

import twslaunch.Program;

/**
 * The market values of the accounts: the realized P&L of the day stays once a position is closed
 * (the portfolio's market value panel and the Account Summary's market value mode); the summary's
 * market value mode values the positions at their market prices.
 */
public class MarketValuesTest extends Program.Connected
{
  @Test
  public void theRealizedPnlOfAClosedPositionStays() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 300 && m_config.getContractCache().find(5001) != null);
    // the 300 QRVX are sold: the position is closed, its P&L realized
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager().transmit(new ClientOrder(
        new AccountSpec("DU100001"), m_config.getContractCache().find(5001), ClientOrder.SELL, 300, ClientOrder.MARKET, 0)));
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 0 && m_config.getReportStorage().getExecutions().size() == 4);
    double realized = 0;
    for (Execution e : m_config.getReportStorage().getExecutions())
      if (e.getAccount().equals("DU100001") && e.getRealizedPnl() != Double.MAX_VALUE)
        realized += e.getRealizedPnl();
    final double expected = realized;

    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.PORTFOLIO));
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    PortfolioWindow window = PortfolioPageTest.window();
    PortfolioPageTest.click(Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioTab.class)), PortfolioFlagAction.class);
    JTable panel = ((MarketValuePanel) PortfolioPanel2.getPrimaryTableOf(window.getPortfolioPanel())).getContent().getTable();
    Program.waitFor(() -> panel.isShowing() && Math.abs(shown(panel, 0, MarketValue.REALIZED) - expected) < 0.01);

    // the Account Summary in market value mode: the account's row
    SummaryTable values = marketValueMode();
    Program.waitFor(() -> Math.abs(shown(values, 0, MarketValue.REALIZED) - expected) < 0.01);
  }

  @Test
  public void theSummaryValuesThePositionsAtTheirMarketPrices() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100002", 7001) == 5);
    SummaryTable values = marketValueMode();
    // DU100002's 5 calls of 100, bought at 11.80, are at about 14.30
    Program.waitFor(() -> values.getRowCount() == 2 && shown(values, 1, MarketValue.UNREALIZED) != 0);
    double options = Program.onEdt(() -> shown(values, 1, MarketValue.OPTIONS));
    assertNotEquals(5 * 100 * 11.80, options, 0.01);
    assertEquals(5 * 100 * 14.30, options, 500);
    assertEquals(options - 5 * 100 * 11.80, Program.onEdt(() -> shown(values, 1, MarketValue.UNREALIZED)), 150);
  }

  /** Opens the Account Summary (the Account item) and turns on its market value mode; its table of all accounts. */
  private SummaryTable marketValueMode() throws Exception {
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.ACCOUNT_OVERVIEW));
    JToggleButton mode = Program.waitForComponent(JToggleButton.class, b -> b.isShowing() && Language.get("Market_Value").equals(b.getText()));
    Program.onEdt(() -> mode.doClick());
    SummaryTable values = Program.waitForComponent(SummaryTable.class, t -> t.isShowing() && column(t, MarketValue.REALIZED) >= 0);
    Program.waitFor(() -> values.getRowCount() > 0 && "DU100001".equals(text(values, 0, 0).trim()));
    return values;
  }

  private static int column(JTable table, String key) {
    for (int c = 0; c < table.getColumnCount(); c++)
      if (Language.get(key).equals(table.getColumnName(c)))
        return c;
    return -1;
  }

  /** The amount the table shows in the row under the column of the key; NaN when none. */
  static double shown(JTable table, int row, String key) {
    try {
      return NumberFormat.getNumberInstance().parse(text(table, row, column(table, key))).doubleValue();
    } catch (java.text.ParseException | RuntimeException e) {
      return Double.NaN;
    }
  }

  private static String text(JTable table, int row, int column) {
    Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
    return c instanceof JLabel ? ((JLabel) c).getText() : String.valueOf(table.getValueAt(row, column));
  }
}
