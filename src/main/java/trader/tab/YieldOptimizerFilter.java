/*
 * Tab filter that accepts any tab that is a YieldOptimizerPanel, whatever its state.
 */
package trader.tab;

import feature.yieldoptimizer.YieldOptimizerPanel;

class YieldOptimizerFilter implements TabFilter {
    final TabWindowManager manager;

    YieldOptimizerFilter(TabWindowManager manager) {
        this.manager = manager;
    }

    public boolean matches(Tabable tabable) {
        return tabable instanceof YieldOptimizerPanel;
    }
}
