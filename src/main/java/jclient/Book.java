package jclient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pages of rows of the workspace, by page id.
 */
public class Book {

    private final Map<String, BookPage> pages = new LinkedHashMap<>();

    public synchronized void add(BookPage page) {
        pages.put(page.getId(), page);
    }

    /** The page of the location, or null when it is gone. */
    public synchronized BookPage getPage(RowLocation location) {
        return pages.get(location.getPageId());
    }

    /** The subscription of the row at the location, or null when there is no such row. */
    public synchronized Subscription getSubscription(RowLocation location) {
        BookPage page = getPage(location);
        return page != null && page.indexOf(location.getRowId()) != -1 ? new Subscription(page, location.getRowId()) : null;
    }

    /** Removes the subscription's row from its page. */
    public void remove(Subscription subscription) {
        subscription.getPage().removeRow(subscription.getRowId());
    }

    public synchronized BookPage[] getPages() {
        return pages.values().toArray(new BookPage[pages.size()]);
    }


    /** Drops the page (its table went away). */
    public synchronized void remove(BookPage page) {
        pages.remove(page.getId());
    }
}
