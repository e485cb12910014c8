package jclient;

/**
 * The data of a page: an order entry or a trading page's data.
 */
public interface TabData {

    /** Whether the page trades; trading pages are not closed without care for their orders. */
    boolean isTradingPage();

    /** Whether the page still waits for its data. */
    boolean isPending();
}
