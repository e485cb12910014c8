/*
 * When run, performs the owner's first trade action through FundamentalsOwner.performAction,
 * tagged with Tags.INITIAL_LOAD. The actions are looked up at run time, not when the task is
 * built.
 */
package feature.company.fundamentals.logic;

import trader.common.tag.Tags;

class InitialLoadTask implements Runnable {

    final FundamentalsOwner owner;

    InitialLoadTask(FundamentalsOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FundamentalsOwner.performAction(this.owner, FundamentalsOwner.actionsOf(this.owner).getFirstTradeAction(),
                Tags.INITIAL_LOAD);
    }
}
