/*
 * Reacts only to state events of type 1 by queuing a DeferredTaskRunner through
 * StringUtils.runLater, so the tab refresh happens after the event rather than inside it.
 */
package feature.company.fundamentals.logic;

import jutils.StringUtils;

class DelayedUpdateListener implements StateListener {

    final FundamentalsOwner owner;

    DelayedUpdateListener(FundamentalsOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(StateEvent event) {
        if (event.getType() == 1) {
            StringUtils.runLater(new DeferredTaskRunner(this));
        }
    }
}
