/*
 * Places every tab at index zero and reports that this placement does not select the tab.
 */
package trader.tab;

class NonePlacement extends PlacementStrategy {

    @Override
    public int place(TabWindow frame, Tabable panel, int count) {
        return 0;
    }

    @Override
    public boolean selectsTab() {
        return false;
    }

}
