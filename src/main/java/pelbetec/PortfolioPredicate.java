/*
 * Item predicate that accepts a monitor item only when its position is a portfolio position.
 */
package pelbetec;

import jclient.ItemPredicate;
import jclient.MonitorItem;

class PortfolioPredicate implements ItemPredicate {

    public boolean test(MonitorItem item) {
        return item.getPosition().isPortfolio();
    }
}
