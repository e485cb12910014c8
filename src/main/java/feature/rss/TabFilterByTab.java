/*
 * Matches only tab contents that are tabbable windows containing the record given at construction;
 * anything else is rejected.
 */
package feature.rss;

import feature.rss.tabable.TabableWindow;

import jclient.Record;

import trader.tab.TabFilter;
import trader.tab.Tabable;

class TabFilterByTab implements TabFilter {

	final Record tab;

	TabFilterByTab(final Record aRecord) {
		this.tab = aRecord;
	}

	@Override
	public boolean matches(final Tabable tabContent) {
		final boolean isTabableWindow = tabContent instanceof TabableWindow;
		return isTabableWindow && ((TabableWindow) tabContent).contains(this.tab);
	}
}
