package feature.rss;

import trader.tab.TabFilter;
import trader.tab.Tabable;

/**
 * Accepts any tab that can show a story now.
 */
class AvailableTabFilter implements TabFilter {
    public boolean matches(Tabable tab) {
        return tab.isAvailable();
    }
}
