package jclient;

/**
 * The rows of the saved workspace pages that wait for their contracts' definitions at start.
 */
public class PageBatchHandler extends PendingPageMap {
}
