/*
 * Debounced step of ResolvedTickerHolder that moves its index along the column order and refreshes
 * the table on each step.
 */
package feature.rss.newswire;

class HolderRefreshTask implements Runnable
{
	final ResolvedTickerHolder holder;

	HolderRefreshTask(ResolvedTickerHolder holder)
	{
		this.holder = holder;
	}

	public void run()
	{
		// With the two-entry order, index runs -1, 0, 1, then returns to -1 and stepping stops.
		if (NewswireTableModel.columnOrder().length - 1 > holder.index)
		{
			holder.index++;
			holder.refresh.trigger();
		} else
		{
			holder.index = -1;
		}
		holder.owner.fireTableDataChanged();
	}
}
