/*
 * Item predicate that accepts a monitor item only when the item reports itself active.
 */
package pelbetec;

import jclient.ItemPredicate;
import jclient.MonitorItem;

class ActivePredicate implements ItemPredicate {
    public boolean test(MonitorItem item) {
        return item.isActive();
    }
}
