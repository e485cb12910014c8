/*
 * Remembers the article last opened and, through a debounced HolderRefreshTask, steps index across
 * the model's column order after each selection. setCurrent resets index to -1 so stepping starts
 * over, and nextItem exposes the current item only at a step whose column entry is not 0.
 */
package feature.rss.newswire;

import feature.rss.NewsItem;

import jutils.thread.Debouncer;

class ResolvedTickerHolder
{
	NewsItem current;
	transient int index;
	final Debouncer refresh;
	private final Runnable refreshTask;
	final NewswireTableModel owner;

	ResolvedTickerHolder(NewswireTableModel owner)
	{
		this.owner = owner;
		index = -1;
		this.refreshTask = new HolderRefreshTask(this);
		this.refresh = Debouncer.create(300, this.refreshTask);
	}

	void setCurrent(NewsItem item)
	{
		current = item;
		index = -1;
		refresh.trigger();
		owner.fireTableDataChanged();
	}

	NewsItem nextItem()
	{
		if (index == -1)
		{
			return null;
		}
		if (NewswireTableModel.columnOrder().length <= index)
		{
			return null;
		}
		int column = NewswireTableModel.columnOrder()[index];
		if (column == 0)
		{
			return null;
		}
		return current;
	}
}
