package jclient;

import belvalio.WindowGroup;

import trader.tab.TabList;

/**
 * A frame that holds tabs.
 */
public interface TabFrame {

    TabList getTabs();

    void setWindowGroup(WindowGroup group);
}
