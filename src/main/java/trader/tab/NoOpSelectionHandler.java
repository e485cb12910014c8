/*
 * Selection handler whose two callbacks do nothing. TabSelectionHandler.NO_OP holds an instance of
 * it.
 */
package trader.tab;

/**
 *  Does nothing.
 */
class NoOpSelectionHandler implements TabSelectionHandler {

    @Override
    public void tabSelected(Tabable tab) {
    }

    @Override
    public void tabNameChanged(String tabName) {
    }

}
