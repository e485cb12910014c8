package trader.tab;

/**
 * The tabs of a frame, in order.
 */
public interface WindowStateListener {

    int getTabCount();

    Tabable getTab(int index);
}
