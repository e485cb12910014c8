/*
 * Runnable that hands the captured FixFilter to its owning ActiveListener's applyFilter when it
 * runs.
 */
package portfolio;

import jfix.FixFilter;

class FilterApplier implements Runnable {
    FilterApplier(ActiveListener owner, FixFilter filter) {
        this.owner = owner;
        this.filter = filter;
    }

    public void run() {
        owner.applyFilter(filter);
    }

    final FixFilter filter;
    final ActiveListener owner;
}
