/*
 * Forwards every model event to the table's private handler, which decides per event type what to
 * do.
 */
package trader.quotedetails;

/**
 * Listener for matrix model events
 */
class QuoteDetailsTableListener implements QuoteDetailsListener
{

	final QuoteDetailsTable table;
	
	QuoteDetailsTableListener(QuoteDetailsTable table)
	{
		this.table = table;
	}

	public void handleEvent(QuoteDetailsEvent event)
	{
		QuoteDetailsTable.invokeOnModelEvent(table, event);
	}
	
}
