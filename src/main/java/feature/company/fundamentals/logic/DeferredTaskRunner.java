/*
 * When run, refreshes the tab of the owning listener's FundamentalsOwner, and does nothing if that
 * owner has no tab at the moment.
 */
package feature.company.fundamentals.logic;

import trader.tab.TabPanel;

class DeferredTaskRunner implements Runnable {

    final DelayedUpdateListener owner;

    DeferredTaskRunner(DelayedUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TabPanel tab = this.owner.owner.getTab();

        if (tab != null) {
            this.owner.owner.getTab().refresh();
        }
    }
}
