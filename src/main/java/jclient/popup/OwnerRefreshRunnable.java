/*
 * Calls MenuRefresher.refresh with the owner held by the given RefreshHost.
 */
package jclient.popup;

class OwnerRefreshRunnable implements Runnable {
 
	final RefreshHost owner;

	OwnerRefreshRunnable(RefreshHost refreshhost) {
	  this.owner = refreshhost;
	}

	public void run() {
	  MenuRefresher.refresh(owner.owner);
	}
	
}
