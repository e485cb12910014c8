package trader.tab;

/**
 *  Determines placement of new tabs in a frame.
 */
public abstract class PlacementStrategy {

    public static final PlacementStrategy ACTIVE_FIRST = new ActiveFirstPlacement();
    public static final PlacementStrategy DELEGATING = new DelegatingPlacement();
    public static final PlacementStrategy NONE_FIRST = new NonePlacement();
    public static final PlacementStrategy LAST = new LastPlacement();
    public static final PlacementStrategy FIRST = new FirstPlacement();
    public static final PlacementStrategy DEFAULT = ACTIVE_FIRST;
    public static final PlacementStrategy TRADING = ACTIVE_FIRST;
    public static final PlacementStrategy STANDARD = LAST;

    /**
     *  Returns the index at which the tab is placed in the frame.
     */
    public abstract int place(TabWindow frame, Tabable panel, int count);

    /**
     * Defaults to selecting the placed tab; delegating and none placement return false.
     */
    public boolean selectsTab() {
        return true;
    }

    /**
     *  Limits the index to the position of the first pending tab, if any.
     */
    protected int clampIndex(TabWindow frame, int count) {
        // Example: if the first pending tab is at 3, a request for 5 or 3 gives 3, and 2 stays 2.
        // With no pending tab the index is unchanged.
        int limit = firstPendingIndex( frame.getTabs() );
        if( limit >= 0 && count >= limit )
            count = limit;
        return count;
    }

    /**
     *  Returns the index of the first pending data tab in the frame, counting from ZERO.
     *  Non-data tabs are skipped, returning -1 when none exist in the frame.
     */
    protected int firstPendingIndex(WindowStateListener list) {
        // Tabs without tab data are skipped.
        for( int i = 0; i < list.getTabCount(); i++ ) {
            Tabable tabable = list.getTab(i);
            if( tabable.getTabData() == null )
                continue;
            if( tabable.getTabData().isPending() )
                return i;
        }
        return -1;
    }

}
