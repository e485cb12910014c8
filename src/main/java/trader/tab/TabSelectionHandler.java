package trader.tab;

public interface TabSelectionHandler {

    /**
     * A shared instance for callers that need no selection callbacks.
     */
    TabSelectionHandler NO_OP = new NoOpSelectionHandler();

    void tabSelected(Tabable tab);

    void tabNameChanged(String tabName);

    /** Told instead of tabSelected when no tab could be opened; ignored unless overridden. */
    default void onError(String message) {}

}
