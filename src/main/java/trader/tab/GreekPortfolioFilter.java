/*
 * Tab filter that accepts a GreekPortfolioTab only when its account is the exact Record object
 * given at construction.
 */
package trader.tab;

import feature.greekportfolio.GreekPortfolioTab;

import jclient.Record;

class GreekPortfolioFilter implements TabFilter {
    final Record record;
    final TabWindowManager manager;

    GreekPortfolioFilter(TabWindowManager manager, Record record) {
        this.manager = manager;
        this.record = record;
    }

    public boolean matches(Tabable tabable) {
        if( !(tabable instanceof GreekPortfolioTab) )
            return false;
        // Compares by identity, so an equal but separate Record does not match.
        return ((GreekPortfolioTab)tabable).getAccount() == record;
    }
}
