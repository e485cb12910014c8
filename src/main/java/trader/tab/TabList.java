package trader.tab;

/**
 * The tabs of a frame, as a list.
 */
public interface TabList extends WindowStateListener {

    int size();

    Tab get(int index);


    /** The number of tabs. */
    default int count() {
        return size();
    }
}
