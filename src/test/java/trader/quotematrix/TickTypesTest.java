package trader.quotematrix;

import org.junit.Test;

import jccp.MarketDataType;

import jclient.Record;

import jcolumn.Column;

import trader.quotedetails.QuoteDetailsTab;
import trader.tab.TabWindow;

import twslaunch.Program;

import veldaren.table.sparse.SparseTable;

/**
 * A quote row's details (from its ticker menu) show the contract's real-time historical
 * volatility: the row asks for the generic tick (411) that the field shows, until it is closed.
 */
public class TickTypesTest extends QuoteMatrixBase
{
  @Test
  public void theDetailsOfTheContractShowItsRealTimeHistoricalVolatility() throws Exception {
    Record qrvx = clickTickerItem("showDetailsKey");
    TabWindow window = Program.waitForComponent(TabWindow.class, w -> w.getSelectedTab() instanceof QuoteDetailsTab
        && ((QuoteDetailsTab) w.getSelectedTab()).getModel().isListed(qrvx));
    QuoteDetailsTab tab = (QuoteDetailsTab) window.getSelectedTab();
    SparseTable table = Program.onEdt(() -> Program.find(tab.getCurrentPanel(), SparseTable.class));
    // the stand-in's tick 411 of QRVX: 0.2815
    Program.waitFor(() -> {
      Column column = table.getSparseModel().getLayout().getColumn(398);
      Object value = table.getSparseModel().getDataModel().getValue(column);
      return value != null && value.toString().startsWith("28.1");
    });
    // closed, the row no longer asks for it
    Program.onEdt(() -> window.closeWindow());
    Program.waitFor(() -> qrvx.getHolder().getTag(MarketDataType.TOP, 411) == null);
  }
}
