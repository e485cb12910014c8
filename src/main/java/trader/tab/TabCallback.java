package trader.tab;

/**
 * Told when a tab has been opened in a frame, or why it could not be.
 */
public interface TabCallback {

    void onTabCreated(Tab tab);

    void onError(String message);
}
