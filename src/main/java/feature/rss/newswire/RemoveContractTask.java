package feature.rss.newswire;

import feature.rss.NewsItem;

/**
 * removes an item from the recently added items and triggers a table refresh
 */
class RemoveContractTask implements Runnable
{
	final NewsItem item;
	final NewswireTableModel owner;

	RemoveContractTask(NewswireTableModel owner, NewsItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	/**
	 * Removal takes the same lock as trackRecent and isRecent.
	 */
	public void run()
	{
		synchronized (owner.recentItems)
		{
			owner.recentItems.remove(item);
		}
		// The refresh is dropped if another fired within the last 250 ms.
		owner.throttledRefresh();
	}
}
