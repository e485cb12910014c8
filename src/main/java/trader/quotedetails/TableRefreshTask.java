/*
 * Runnable that repaints the given table's rows; the table queues it after each data update.
 */
package trader.quotedetails;

/**
 * Refresh view rows
 */
class TableRefreshTask implements Runnable
{
	
	final QuoteDetailsTable table;
	
	TableRefreshTask(QuoteDetailsTable table)
	{
		this.table = table;
	}

	public void run()
	{
	    table.refreshRows();
	}
}
