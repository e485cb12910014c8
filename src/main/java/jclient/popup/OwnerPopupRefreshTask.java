/*
 * Queued by PopupVisibilityListener; calls PopupMenuHost.onPopupShown with the host that listener
 * holds.
 */
package jclient.popup;

class OwnerPopupRefreshTask implements Runnable {
 
	final PopupVisibilityListener owner;

	OwnerPopupRefreshTask(PopupVisibilityListener popupvisibilitylistener) {
	  this.owner = popupvisibilitylistener;
	}

	public void run() {
	  PopupMenuHost.onPopupShown(owner.owner);
	}
	
}
