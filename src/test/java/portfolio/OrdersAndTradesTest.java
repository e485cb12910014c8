package portfolio;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import jalrotor.def.AccountSpec;

import jclient.ClientOrder;
import jclient.Record;

import talrenex.ExecEntry;
import talrenex.ExecReportModel;

import twslaunch.Program;

/**
 * The portfolio's trades report against the stand-in: fills come back as executions with their P&L.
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

  private static ExecEntry entry(ExecReportModel report, int conid, char side) {
    for (int i = 0; i < report.getRowCount(); i++)
      if (report.getEntry(i).getConid() == conid && report.getEntry(i).getSide() == side)
        return report.getEntry(i);
    return null;
  }
}
