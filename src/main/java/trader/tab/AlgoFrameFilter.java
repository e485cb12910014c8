/*
 * Matches any tab that is an algo trader tab, subclasses included; the stored window manager plays
 * no part in matching.
 */
package trader.tab;

import feature.algotrader.AlgoTraderTab;

/**
 * Matches algo trader tabs.
 */
class AlgoFrameFilter implements TabFilter {

    final TabWindowManager manager;

    AlgoFrameFilter(TabWindowManager manager) {
        this.manager = manager;
    }

    public boolean matches(Tabable tabable) {
        return tabable instanceof AlgoTraderTab;
    }
}
