package jclient;

/**
 * The market data of one row of a book page.
 */
public class Subscription {

    private final BookPage page;
    private final int rowId;

    public Subscription(BookPage page, int rowId) {
        this.page = page;
        this.rowId = rowId;
    }

    public BookPage getPage() {
        return page;
    }

    public int getRowId() {
        return rowId;
    }
}
