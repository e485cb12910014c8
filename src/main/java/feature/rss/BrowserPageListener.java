/*
 * Passes a loaded newswire page to a browser host, together with the entry set given at
 * construction, so the page is shown with those entries.
 */
package feature.rss;

import java.util.Set;

import feature.rss.browser.BrowserHost;

import belvalio.NewswirePageContent;

class BrowserPageListener implements PageLoadCallback {

	final BrowserHost browserContent;
	final Set entries;

	BrowserPageListener(final BrowserHost browserContent, final Set entries) {
		this.browserContent = browserContent;
		this.entries = entries;
	}

	@Override
	public void showContent(NewswirePageContent result) {
		this.browserContent.showPage(result, this.entries);
	}
}
