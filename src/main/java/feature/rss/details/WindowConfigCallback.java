/*
 * Restores a news details frame when a saved window configuration arrives by passing it to
 * NewsDetailsController.restoreFrame. The session is cast to WindowSlot, so any other session type
 * throws ClassCastException.
 */
package feature.rss.details;

import belvalio.WindowConfiguration;

import trader.common.SessionContext;
import trader.common.WindowSlot;
import trader.common.factory.WindowConfigListener;

class WindowConfigCallback implements WindowConfigListener {
	public void onWindowConfiguration(WindowConfiguration cfg, SessionContext session) {
		NewsDetailsController.restoreFrame(cfg, (WindowSlot) session);
	}
	
	WindowConfigCallback(NewsDetailsController newsdetailscontroller) {
		owner = newsdetailscontroller;
	}

	final NewsDetailsController owner;
}
