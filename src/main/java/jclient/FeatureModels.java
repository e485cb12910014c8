package jclient;

import feature.blotter.BlotterManager;

import scanner.defaulttickers.DefaultTickers;

/**
 * The models of the program's features.
 */
public class FeatureModels {

    private final DefaultTickers defaultTickers = new DefaultTickers();
    private final BlotterManager blotterManager = new BlotterManager();

    public DefaultTickers getDefaultTickers() {
        return defaultTickers;
    }

    public BlotterManager getBlotterManager() {
        return blotterManager;
    }


    private final feature.selector.FeatureSelector selector = new feature.selector.FeatureSelector();

    /** The feature menus of the open windows. */
    public feature.selector.FeatureSelector getSelector() {
        return selector;
    }
}
