package veldaren.contract;

import trader.configuration.data.QuoteElement;

/**
 * A component in which the user picks a contract.
 */
public interface ContractSelector
{
  /** The picked element; null when nothing is picked. */
  QuoteElement getSelectedElement();
}
