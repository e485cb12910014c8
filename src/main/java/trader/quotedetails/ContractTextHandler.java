/*
 * Turns text committed in the contract selector into a symbol search, run through the facade of
 * the contract panel this handler was built for.
 */
package trader.quotedetails;

import veldaren.contract.ContractSelector;
import veldaren.contract.ContractTextListener;

class ContractTextHandler
  extends ContractTextListener
{
  ContractTextHandler(QuoteDetailsContractPanel panel, ContractSelector selector)
  {
    super(selector);
    this.panel = panel;
  }
  
  final QuoteDetailsContractPanel panel;
  
  @Override
  protected void onValueCommitted(String text)
  {
    QuoteDetailsContractPanel.getFacade(this.panel).getSymbolSearch().search(text);
  }
}
