/*
 * Runnable wrapper that calls MenuRefresher.update on the held refresher.
 */
package jclient.popup;

class OwnerRefreshTask implements Runnable {
 
	final MenuRefresher owner;

	OwnerRefreshTask(MenuRefresher menurefresher) {
	  this.owner = menurefresher;
	}

	public void run() {
	  MenuRefresher.update(owner);
	}
	
}
