/*
 * Handles hyperlinks in the news content panel: only ACTIVATED events act, passing the link's
 * description string to BrowserLauncher.openUrl. The description is used because it holds the href
 * even when no URL object could be formed. Enter and exit events are ignored.
 */
package feature.rss.details;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import twslaunch.trader.common.BrowserLauncher;

class HyperlinkHandler implements HyperlinkListener {
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
			BrowserLauncher.openUrl(e.getDescription());
		}
	}

	HyperlinkHandler(NewsContentPanel newscontentpanel) {
		owner = newscontentpanel;
	}

	final NewsContentPanel owner;
}
