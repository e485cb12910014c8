/*
 * Account listener that queues each batch of entries on the pane's summary model; with mode 0 it
 * does so only while the pane is active.
 */
package portfolio;

import jalrotor.AccountEntry;

class PortfolioUpdateListener extends jalrotor.AccountAdapter {
    PortfolioUpdateListener(PortfolioTablePane owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdate(AccountEntry[] entries) {
        if (PortfolioController.mode != 0 || PortfolioTablePane.isActive(owner))
            PortfolioTablePane.getModels(owner).queueUpdate(entries);
    }

    final PortfolioTablePane owner;
}
