/*
 * Receives contract choices made in the quote details content and makes the chosen record the
 * model's selected quote; selection errors are only logged.
 */
package trader.quotedetails;

import jclient.Record;

import jutils.StringUtils;

import trader.common.data.ContractSelectionListener;

/**
 * Listens to when a contract is selected from contract combo box
 */
class QuoteDetailsContractListener implements ContractSelectionListener
{

	final QuoteDetailsContractSelector context;
	
	QuoteDetailsContractListener(QuoteDetailsContractSelector context)
	{
		this.context = context;
	}
	
	public void onSelectionError(String message)
	{
		StringUtils.logError("Unable to set ec in quote details:" + message);
	}

	public void onContractSelected(Record contracts)
	{
		// The selector is used only to reach the shared context, whose model holds the selection.
		QuoteDetailsContext context = QuoteDetailsContractSelector.getContext(this.context);
		context.getModel().selectQuote(contracts);
	}
	
}
