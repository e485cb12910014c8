package trader.tab;

import jclient.TabData;

/**
 *  Places pending data tabs at the end of the frame; other tabs at the requested index
 *  (the end when -1), limited to the position of the first pending tab.
 */
class ActiveFirstPlacement extends PlacementStrategy {

    @Override
    public int place(TabWindow frame, Tabable panel, int count) {
        TabData tabData = panel.getTabData();
        // Pending tabs always go after every existing tab, whatever index was asked for.
        if( tabData != null && tabData.isPending() ) {
            // add it to the last position in the frame
            return frame.getTabs().getTabCount();
        }
        // Example: with 4 tabs, -1 becomes 4; if the first pending tab is at 2, the result is 2.
        int index = count == -1 ? frame.getTabs().getTabCount() : count;
        return clampIndex( frame, index );
    }
}
