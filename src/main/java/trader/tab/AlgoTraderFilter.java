/*
 * Tab filter that accepts an AlgoTraderTab only when its model targets the AlgoTarget given at
 * construction. Every other tab is rejected before any cast.
 */
package trader.tab;

import feature.algotrader.AlgoTraderTab;

import jclient.AlgoTarget;

class AlgoTraderFilter implements TabFilter {
    final AlgoTarget target;
    final TabWindowManager manager;

    AlgoTraderFilter(TabWindowManager manager, AlgoTarget algoTarget) {
        this.manager = manager;
        this.target = algoTarget;
    }

    public boolean matches(Tabable tabable) {
        if( !(tabable instanceof AlgoTraderTab) )
            return false;
        // Compares by reference, so a different AlgoTarget object with equal content does not
        // match.
        return ((AlgoTraderTab)tabable).getModel().getTarget() == target;
    }
}
