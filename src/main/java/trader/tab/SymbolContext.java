package trader.tab;

import jclient.Record;

/**
 * Knows the contract that the user works on now.
 */
public interface SymbolContext
{
  /** The contract selected in the active window; null when there is none. */
  Record getSymbol();
}
