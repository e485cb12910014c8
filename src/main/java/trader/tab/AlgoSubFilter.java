/*
 * Tab filter that accepts only AlgoTraderTab instances whose record is empty according to
 * Record.isEmpty, and rejects every other tab.
 */
package trader.tab;

import feature.algotrader.AlgoTraderTab;

import jclient.Record;

class AlgoSubFilter implements TabFilter {
    final TabWindowManager manager;

    AlgoSubFilter(TabWindowManager manager) {
        this.manager = manager;
    }

    public boolean matches(Tabable tabable) {
        return ( tabable instanceof AlgoTraderTab ) && Record.isEmpty( ( ( AlgoTraderTab )tabable).getRecord() );
    }
}
