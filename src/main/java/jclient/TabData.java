package jclient;

/**
 * The data of a page: an order entry or a trading page's data.
 */
public interface TabData {

    /** Whether the page trades; trading pages are not closed without care for their orders. */
    boolean isTradingPage();

    /** Whether the page still waits for its data. */
    boolean isPending();


    /** The name the page shows the data under. */
    default String getName() { return String.valueOf(this); }

    /** Whether orders of the data are still working. */
    default boolean hasOpenOrders() { return false; }

    /** Whether the data's page may show the record. */
    default boolean hasPermission(Record record) { return true; }

    /** The page of the data became active (or not); data that streams nothing has nothing to do. */
    default void setActive(boolean active) {}

    /** The page of the data closed; data that holds nothing has nothing to let go. */
    default void dispose() {}
}
