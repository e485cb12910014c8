package trader.tab;

import jclient.TabData;

/**
 *  Filter that matches against tabs that are associated with an entry.
 */
class EntryMatchFilter implements TabFilter {
    final TabData entry;
    final TabManager manager;

    EntryMatchFilter(TabManager manager, TabData entry) {
        this.manager = manager;
        this.entry = entry;
    }

    /**
     * Uses equals on the tab's data list, so a tab matches when any of its entries equals this
     * entry.
     */
    public boolean matches(Tabable tab) {
        return tab.getTabDataList().contains(entry);
    }
}
