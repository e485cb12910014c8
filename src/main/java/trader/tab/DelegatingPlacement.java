/*
 * Places tabs exactly as ACTIVE_FIRST does, but reports that the placed tab should not be
 * selected.
 */
package trader.tab;

class DelegatingPlacement extends PlacementStrategy {

    @Override
    public int place(TabWindow frame, Tabable panel, int count) {
        return ACTIVE_FIRST.place(frame, panel, count);
    }

    @Override
    public boolean selectsTab() {
        return false;
    }
}
