package trader.tab;

/**
 *  Places the tab after every other tab.
 */
class LastPlacement extends PlacementStrategy {

    @Override
    public int place(TabWindow frame, Tabable panel, int count) {
        return frame.getTabs().getTabCount();
    }
}
