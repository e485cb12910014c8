package pelbetec.privatehk;

import java.io.File;

import trader.quotematrix.QuoteMatrixBase;

/**
 * Base of the simulation console's tests of the actions on a selected contract: the program with the
 * developer aids on the Quote Matrix workspace, whose rows are quote page rows.
 */
public abstract class SimulationContractBase extends QuoteMatrixBase
{
  @Override
  protected void prepare(File dir) {
    super.prepare(dir);
    System.setProperty("workstation.developer", "true");
  }

  /** Clicks the symbol's row in the quote matrix and opens the console with its hotkey. */
  protected SimulationDialog consoleOn(String symbol) throws Exception {
    clickRow(symbol);
    return SimulationConsoleTest.console(m_config);
  }
}
