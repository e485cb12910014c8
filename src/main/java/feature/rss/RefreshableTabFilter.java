/*
 * Accepts only tab contents that report themselves as refreshable.
 */
package feature.rss;

import trader.tab.TabFilter;
import trader.tab.Tabable;

class RefreshableTabFilter implements TabFilter {

	RefreshableTabFilter() {
	}

	@Override
	public boolean matches(final Tabable tabable) {
		return tabable.isRefreshable();
	}
}
