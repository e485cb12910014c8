/*
 * Forwards every configuration change to FundamentalsSelectorPanel.reload for the panel it was
 * built with, so that panel reloads whenever settings change.
 */
package feature.company.fundamentals.logic;

import trader.configuration.ConfigurationObserver;

class ConfigurationListener implements ConfigurationObserver {

    final FundamentalsSelectorPanel owner;

    ConfigurationListener(FundamentalsSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigurationChanged() {
        FundamentalsSelectorPanel.reload(this.owner);
    }
}
