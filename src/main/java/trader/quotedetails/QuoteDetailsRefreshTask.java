/*
 * Runnable that asks the tab held by the context to repaint its table rows when it runs.
 */
package trader.quotedetails;

/**
 * Refresh view rows
 */
class QuoteDetailsRefreshTask implements Runnable
{
	
	final QuoteMatrixFrame view;
	final QuoteDetailsContext context;
	
	QuoteDetailsRefreshTask(QuoteMatrixFrame view, QuoteDetailsContext context)
	{
		this.view    = view;
		this.context = context;
	}

	public void run()
	{
		context.getTab().refreshTable();
	}
}
