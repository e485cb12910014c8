package pelbetec.privatehk;

import static pelbetec.privatehk.SimulationConsoleTest.run;
import static pelbetec.privatehk.SimulationConsoleTest.shows;

import org.junit.Test;

/**
 * The simulation console's deep data of the contract clicked in the quote matrix: opened, its book
 * comes from the server; simulated depth changes the book; bad depth releases it; opened again,
 * it is closed.
 */
public class SimulationDepthTest extends SimulationContractBase
{
  @Test
  public void theSelectedContractsDeepData() throws Exception {
    SimulationDialog d = consoleOn("QRVX");
    run(d, "Simulate obtaining deep data permission", "");
    shows(d, "Deep data of QRVX@SMART(5001): QRVX@SMART bids [0:");
    run(d, "Simulate deep data", "777");
    shows(d, ":777@");
    run(d, "Simulate bad deep data", "");
    shows(d, "Deep data of QRVX@SMART(5001) released");
    run(d, "Simulate obtaining deep data permission", "");
    shows(d, "Deep data of QRVX@SMART(5001) closed");
  }
}
