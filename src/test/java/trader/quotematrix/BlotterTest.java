package trader.quotematrix;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

import jalrotor.def.AccountSpec;

import jclient.ClientOrder;
import jclient.CustomTable;
import jclient.LayoutDefaults;
import jclient.Record;

import feature.blotter.BlotterPage;

import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The ticker menu's blotter opens at the default window size, lists the orders of the session's
 * order book, and follows them as they change.
 */
public class BlotterTest extends QuoteMatrixBase
{
  @Test
  public void theBlotterListsTheSessionsOrdersAsTheyChange() throws Exception {
    Record qrvx = contract(5001);
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager()
        .transmit(new ClientOrder(new AccountSpec("DU100001"), qrvx, ClientOrder.SELL, 100, ClientOrder.LIMIT, 999)));
    clickTickerItem("Open_Blotter");
    CustomTable orders = Program.waitForComponent(CustomTable.class, t -> SwingUtilities.getAncestorOfClass(TabWindow.class, t) != null
        && ((TabWindow) SwingUtilities.getAncestorOfClass(TabWindow.class, t)).getSelectedTab() instanceof BlotterPage);
    // action, quantity, contract, type, limit price, status
    Program.waitFor(() -> orders.getRowCount() == 1 && "SELL".equals(orders.getValueAt(0, 0)) && Integer.valueOf(100).equals(orders.getValueAt(0, 1))
        && "QRVX".equals(orders.getValueAt(0, 2)) && "LMT".equals(orders.getValueAt(0, 3)) && Double.valueOf(999).equals(orders.getValueAt(0, 4))
        && "SUBMITTED".equals(orders.getValueAt(0, 5)));
    // the window opens at the default size
    assertEquals(LayoutDefaults.defaultWindowSize, Program.onEdt(() -> SwingUtilities.getWindowAncestor(orders).getSize()));
    // a new order shows, then its fill
    Program.onEdt(() -> m_config.getSessionManager().getOrderManager()
        .transmit(new ClientOrder(new AccountSpec("DU100001"), qrvx, ClientOrder.BUY, 5, ClientOrder.MARKET, 0)));
    Program.waitFor(() -> orders.getRowCount() == 2 && "BUY".equals(orders.getValueAt(1, 0)) && "FILLED".equals(orders.getValueAt(1, 5)));
  }
}
