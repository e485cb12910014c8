/*
 * Forwards model events to the contract panel, acting only on data-updated events so the combo box
 * follows the model's selected quote; all other event types are dropped.
 */
package trader.quotedetails;

/**
 * Model selection listener for contract panel
 */
class ContractPanelListener implements QuoteDetailsListener
{

	final QuoteDetailsContractPanel contractPanel;
	
	ContractPanelListener(QuoteDetailsContractPanel contractPanel)
	{
		this.contractPanel = contractPanel;
	}

	public void handleEvent(QuoteDetailsEvent event)
	{
		if (event.getType() != QuoteDetailsEvent.EVENT_DATA_UPDATED) {
			return;
		}

		QuoteDetailsContractPanel.invokeOnModelContractUpdated(contractPanel);
	}
	
}
