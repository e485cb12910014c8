/*
 * Supplies the contract combo with quote element settings and fragment rendering, both taken from
 * the data source of the panel's context. The context's data source is read on every call rather
 * than stored.
 */
package trader.quotedetails;

import feature.company.fundamentals.logic.QuoteRenderer;

import jclient.Record;

import trader.common.quote.QuoteElements;
import trader.configuration.data.ArQuoteElements;

/**
 * Provides quote elements and rendering for contract combo editor
 */
class QuoteElementsSource implements QuoteRenderer
{

	final QuoteDetailsContractPanel contractPanel;
	
	QuoteElementsSource(QuoteDetailsContractPanel contractPanel)
	{
		this.contractPanel = contractPanel;
	}

	public ArQuoteElements getQuoteElements()
	{
		return QuoteElements.forSource(QuoteDetailsContractPanel.getContext(contractPanel).getDataSource());
	}

	public void render(Object fragment, Record quote, int fragmentWidth, boolean asText)
	{
		QuoteDetailsContractPanel.getContext(contractPanel).getDataSource().getRenderer().render(fragment, quote, fragmentWidth, asText);
	}
	
}
