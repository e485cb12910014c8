/*
 * Tab filter that accepts only quote details tabs whose model lists the record given at
 * construction; every other kind of tab is rejected.
 */
package trader.quotedetails;

import jclient.Record;

import trader.tab.TabFilter;
import trader.tab.Tabable;

/**
 * Filter for matching tabs' contract
 */
class ContractMatchFilter implements TabFilter
{

	final QuoteMatrixFrame view;
	
	final Record context;
	
	ContractMatchFilter(QuoteMatrixFrame view, Record context)
	{
		this.view    = view;
		this.context = context;
	}
	
	public boolean matches(Tabable tab)
	{
		if (tab instanceof QuoteDetailsTab)
		{
			return ((QuoteDetailsTab) tab).getContext().getModel().isListed(context);
		}
		return false;
	}

}
