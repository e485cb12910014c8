/*
 * Lookup listener for the contract menu: failures are logged, and found records go to the
 * selector, which selects the first one in the model.
 */
package trader.quotedetails;

import jclient.Record;

import jsecdef.ContractLookupListener;

import jutils.StringUtils;

/**
 * Called when a contract is selected 
 */
class QuoteDetailsSelectorErrorHandler implements ContractLookupListener
{

	final QuoteDetailsContractSelector context;
	
	QuoteDetailsSelectorErrorHandler(QuoteDetailsContractSelector context)
	{
		this.context = context;
	}
	
	public void onLookupFailed(String message)
	{
		StringUtils.logError("Unable to set ec in quote details:" + message);
	}

	public void onContractsFound(Record[] contracts)
	{
		QuoteDetailsContractSelector.invokeOnContractsSelected(context, contracts);
	}
	
}
