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

    // the page's seven contract rows switch; its title and empty rows are not counted
    run(d, "Simulate switching to Regular or Frozen data", "F");
    shows(d, "7 contracts switched to FROZEN_TOP");
  }
}
