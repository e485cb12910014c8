package trader.tab;

/**
 *  Places the tab first, before every other tab.
 */
class FirstPlacement extends PlacementStrategy {

    @Override
    public int place(TabWindow frame, Tabable panel, int count) {
        return 0;
    }
}
