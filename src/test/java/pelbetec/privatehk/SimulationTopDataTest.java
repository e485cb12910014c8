package pelbetec.privatehk;

import static org.junit.Assert.assertTrue;
import static pelbetec.privatehk.SimulationConsoleTest.run;
import static pelbetec.privatehk.SimulationConsoleTest.shows;

import org.junit.Test;

import jclient.Record;
import twslaunch.Program;

/**
 * The simulation console's top data of the contract clicked in the quote matrix: a simulated quote
 * at 0.01 leaves the underlying frozen price at the contract's last price; delayed data gives way to
 * regular data; switching the page to frozen data counts only its contracts.
 */
public class SimulationTopDataTest extends SimulationContractBase
{
  @Test
  public void theSelectedContractsTopData() throws Exception {
    SimulationDialog d = consoleOn("QRVX");
    Record qrvx = contract(5001);

    // the frozen price is the last price (the server's next trade after the simulated 0.01)
    run(d, "Simulate Top Data Quotes", "");
    Program.waitFor(() -> qrvx.getLast() > 100);
    run(d, "Simulate request for the underlynig frozen price", "");
    shows(d, "Underlynig frozen price:1");

    run(d, "Simulate switching from delayed to regular", "");
    assertTrue(Program.onEdt(() -> qrvx.getHolder().hasDelayedQuotes()));
    Program.waitFor(() -> !qrvx.getHolder().hasDelayedQuotes() && qrvx.getHolder().isTopFlag());

    // the page's seven contract rows switch once each has its market data; its title and empty rows are not counted
    Program.waitFor(() -> {
      jclient.Page page = m_config.getPageManager().getActivePage();
      int withData = 0;
      for (int i = 0; i < page.getRowCount(); i++) {
        Record r = page.getRow(i).getRecord();
        if (r != null && !Record.isInvalid(r) && r.hasMarketData())
          withData++;
      }
      return withData == 7;
    });
    run(d, "Simulate switching to Regular or Frozen data", "F");
    shows(d, "7 contracts switched to FROZEN_TOP");
  }
}
