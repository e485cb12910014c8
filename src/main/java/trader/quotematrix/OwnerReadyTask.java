/*
 * Runnable that tells the owner's panel its tab is ready.
 */
package trader.quotematrix;

class OwnerReadyTask implements Runnable
{
	final TabableOwner owner;

	OwnerReadyTask(TabableOwner owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		TabableOwner.panelOf(owner).onTabableReady();
	}
}
