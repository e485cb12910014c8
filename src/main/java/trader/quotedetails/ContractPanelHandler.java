/*
 * Connects a ContractSelector to the quote details model: a selected contract record goes to the
 * model of the contract panel's context, and losing the selection changes nothing.
 */
package trader.quotedetails;

import jclient.Record;

import veldaren.contract.ContractSelectionListener;
import veldaren.contract.ContractSelector;

class ContractPanelHandler
  extends ContractSelectionListener
{
  ContractPanelHandler(QuoteDetailsContractPanel panel, ContractSelector selector)
  {
    super(selector);
    this.panel = panel;
  }
  
  final QuoteDetailsContractPanel panel;
  
  @Override
  protected void onContractSelected(Record record)
  {
    QuoteDetailsContractPanel.getContext(this.panel).getModel().selectContract(record);
  }
  
  @Override
  protected void onNoSelection() {}
}
