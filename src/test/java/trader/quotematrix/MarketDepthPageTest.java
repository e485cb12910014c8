package trader.quotematrix;

import static org.junit.Assert.assertTrue;

import javax.swing.JTable;

import org.junit.Test;

import jclient.DeepRecord;
import jclient.MainMenuTest;
import jclient.Record;

import jcolumn.QuoteField;

import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The ticker menu's market depth of a quote row's contract lists the contract's book as the
 * stand-in moves it, and closing the page releases the depth.
 */
public class MarketDepthPageTest extends QuoteMatrixBase
{
  @Test
  public void theMarketDepthListsTheContractsBookAsItMovesAndReleasesItWhenClosed() throws Exception {
    Record qrvx = clickTickerItem("Market_Depth");
    Program.waitFor(() -> MainMenuTest.pageWindow("MARKET_DEPTH QRVX") != null);
    TabWindow window = Program.onEdt(() -> MainMenuTest.pageWindow("MARKET_DEPTH QRVX"));
    JTable book = Program.onEdt(() -> Program.find(window, JTable.class));
    // five levels a side, the best at the stand-in's bid and ask
    Program.waitFor(() -> book.getRowCount() == 10 && "Bid".equals(book.getValueAt(0, 0)) && "Ask".equals(book.getValueAt(5, 0))
        && QuoteField.BID.format(m_server.quote(5001)[0]).equals(book.getValueAt(0, 1))
        && QuoteField.ASK.format(m_server.quote(5001)[1]).equals(book.getValueAt(5, 1)));
    Object first = Program.onEdt(() -> book.getValueAt(0, 1));
    Program.waitFor(() -> !first.equals(book.getValueAt(0, 1)));

    DeepRecord deep = qrvx.getDeepRecord();
    assertTrue(Program.onEdt(() -> deep.isSubscribed()));
    Program.onEdt(() -> window.closeWindow());
    Program.waitFor(() -> !deep.isSubscribed() && deep.getSubscriberCount() == 0);
  }
}
