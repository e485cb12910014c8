package trader.quotematrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import jclient.ClientConfig;
import jclient.FirstRunSetup;

import stub.TradingServer;

import trader.common.tag.HeaderTags;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * A quote matrix saved at exit comes back at the next start in its layout, with its rows' contracts
 * loaded from the server through the start-up batch of security definitions.
 */
public class QuoteMatrixRestoreTest
{
  private TradingServer m_server;

  @After
  public void stopServer() {
    System.clearProperty(FirstRunSetup.LAYOUT_PROPERTY);
    if (m_server != null)
      m_server.stop();
  }

  @Test
  public void aSavedMatrixComesBackWithItsContractsFromTheStartUpBatch() throws Exception {
    File dir = Program.newSettingsDir();
    m_server = StandIn.start(dir);
    System.setProperty(FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
    ClientConfig first = Program.start(dir);
    QuoteMatrixPanel panel = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> QuoteMatrixTest.lastPrices(panel.getColumn(1)).size() == 3);
    Program.stop(first);

    ClientConfig second = Program.start(dir);
    QuoteMatrixPanel restored = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> second.getTabManager().getPageManager().isCompleted()
        && QuoteMatrixTest.lastPrices(restored.getColumn(1)).size() == 3);
    assertEquals(List.of("Top losers", "PLVA", "TMZR", "BLNQ"), Program.onEdt(() -> QuoteMatrixTest.symbols(restored.getColumn(1))));
    assertEquals("FD_QUOTE_MATRIX", Program.onEdt(() -> restored.getLayoutName()));
    assertEquals(4, Program.onEdt(() -> restored.getColumn(1).getColumnCount()).intValue());
    assertTrue(Program.onEdt(() -> second.getTabManager().getPageManager().getPendingPages().isEmpty()));
    Program.stop(second);
  }
}
