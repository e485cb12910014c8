package trader.tab;

public interface TabSelectionHandler {

    /**
     * A shared instance for callers that need no selection callbacks.
     */
    TabSelectionHandler NO_OP = new NoOpSelectionHandler();

    void tabSelected(Tabable tab);

    void tabNameChanged(String tabName);

}
