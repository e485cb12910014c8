/*
 * Orders subscriptions by ascending value of their flags.
 */
package torlerel;

import java.util.Comparator;

class TickComparator implements Comparator {
    public int compareTicks(final TorleRelSubscription g1, final TorleRelSubscription g2) {
        // A negative result puts g1 first, and equal flags compare as 0.
        return g1.getFlags() - g2.getFlags();
    }

    public int compare(Object o1, Object o2) {
        // Arguments that are not TorleRelSubscription throw ClassCastException.
        return compareTicks((TorleRelSubscription) o1, (TorleRelSubscription) o2);
    }
}
