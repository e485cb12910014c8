/*
 * News config callback that passes each onChanged straight to the owning view's onConfigChanged.
 */
package portfolio;

import trader.configuration.NewsConfig;

class ConfigListener implements NewsConfig {
    ConfigListener(PortfolioView owner) {
        this.owner = owner;
    }

    public void onChanged() {
        owner.onConfigChanged();
    }

    final PortfolioView owner;
}
