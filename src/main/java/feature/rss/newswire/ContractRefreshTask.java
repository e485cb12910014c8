/*
 * Passes the owner page's current contracts and the owner's feed to the panel's news transfer
 * handler, as a deferred Runnable.
 */
package feature.rss.newswire;

class ContractRefreshTask implements Runnable
{
	final NewswireBrowserPanel owner;

	ContractRefreshTask(NewswireBrowserPanel owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		owner.getNewsTransferHandler().update(NewswireBrowserPanel.pageContentOf(owner).getContracts(), owner.getFeed());
	}
}
