package jclient;

/**
 * Updates the tab switcher and enables the tabs
 */
class TabSelectTask implements Runnable {
    final TabSwitcher switcher;

    TabSelectTask(TabSwitcher switcher) {
        this.switcher = switcher;
    }

    public void run() {
        // The switcher is updated before the tabs are enabled again.
        TabSwitcher.update(this.switcher);
        trader.tab.TableTabable.getClient().getWindow().getTabPanel().setTabsEnabled(true);
    }
}
