package jclient;

import trader.tab.PlacementStrategy;
import trader.tab.Tabable;

/**
 * A window that takes tabs.
 */
public interface TabContainer {

    void addTab(Tabable tab, PlacementStrategy placement);
}
