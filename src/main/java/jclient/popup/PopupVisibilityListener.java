/*
 * Passes popup visibility changes to PopupMenuHost: showing is deferred, while hiding and
 * cancelling call onPopupHidden at once.
 */
package jclient.popup;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener implements PopupMenuListener {
 
	final PopupMenuHost owner;

	PopupVisibilityListener(PopupMenuHost popupmenuhost) {
	  this.owner = popupmenuhost;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent) {
	  // invokeLater runs onPopupShown on the event thread after this event's processing, not
	  // before the popup is shown.
	  SwingUtilities.invokeLater(new OwnerPopupRefreshTask(this));
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent) {
	  PopupMenuHost.onPopupHidden(owner);
	}

	public void popupMenuCanceled(PopupMenuEvent popupmenuevent) {
	  PopupMenuHost.onPopupHidden(owner);
	}
	
}
