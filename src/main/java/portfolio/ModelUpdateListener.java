/*
 * Account listener that asks its PortfolioView for an update only when a model or account update
 * is reported complete, naming handleModelUpdate or handleAccountUpdate; incomplete updates are
 * ignored.
 */
package portfolio;

import jalrotor.AccountEntry;

class ModelUpdateListener extends jalrotor.AccountAdapter {
    ModelUpdateListener(PortfolioView owner) {
        this.owner = owner;
    }

    @Override
    public void onModelUpdate(AccountEntry ent, boolean complete) {
        if (complete)
            PortfolioView.requestUpdate(owner, "handleModelUpdate");
    }

    @Override
    public void onAccountUpdate(AccountEntry ent, boolean complete) {
        if (complete)
            PortfolioView.requestUpdate(owner, "handleAccountUpdate");
    }

    final PortfolioView owner;
}
