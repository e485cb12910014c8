/*
 * Shows a loaded newswire page in a new floating window of default size, created by the trading
 * session's window factory, and adds that window to the stored window group.
 */
package feature.rss;

import feature.rss.newswire.NewswirePanel;

import jclient.FloatingWindow;

import belvalio.NewswirePageContent;
import belvalio.WindowGroup;

class WindowGroupPageListener implements PageLoadCallback {

	final WindowGroup group;

	WindowGroupPageListener(final WindowGroup group) {
		this.group = group;
	}

	@Override
	public void showContent(final NewswirePageContent result) {
		final NewswirePanel newswire = new NewswirePanel(result);
		final FloatingWindow window = NewswireUtils.getTradingSessionOrNull().getWindowFactory().createWindow(newswire, NewswireUtils.getDefaultDimension());
		// When no window is created, nothing joins the group.
		if (window == null) {
			return;
		}
		window.joinGroup(this.group);
	}
}
