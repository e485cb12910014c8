package pelbetec.privatehk;

import static pelbetec.privatehk.SimulationConsoleTest.run;
import static pelbetec.privatehk.SimulationConsoleTest.shows;

import org.junit.Test;

/**
 * The simulation console's generic ticks of the contract clicked in the quote matrix reach the
 * decoders of their tags: the historical volatility, the index capability, an RFQ response and a
 * consolidated tape case.
 */
public class SimulationTicksTest extends SimulationContractBase
{
  @Test
  public void theSelectedContractsTicksAreDecoded() throws Exception {
    SimulationDialog d = consoleOn("QRVX");
    run(d, "Simulate RTHISTVOL", "0.35");
    shows(d, "Historical volatility of QRVX@SMART(5001): 0.35");
    run(d, "Simulate Index Capability", "CN");
    shows(d, "Index capability of QRVX@SMART(5001): CALCULATED_AND_NATIVE");
    run(d, "Simulate RFQ Dealer Response", "190.5;300");
    shows(d, "RFQ of QRVX@SMART(5001): status 2, price 190.5, size 300");
    run(d, "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize", "");
    shows(d, "CTT case 3.5 for QRVX@SMART(5001): tape value 3.5, 1 trades");
  }
}
