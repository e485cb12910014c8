package jclient;

/**
 * The market data of one row of a book page.
 */
public class Subscription {

    private final BookPage page;
    private final int rowId;
    private final int tableId;

    public Subscription(BookPage page, int rowId) {
        this.page = page;
        this.rowId = rowId;
        this.tableId = -1;
    }

    /** The row at the index of the table with the id (see jclient.page.Tables). */
    public Subscription(int tableId, int rowIndex) {
        this.page = null;
        this.rowId = rowIndex;
        this.tableId = tableId;
    }

    /** The id of the row's table; -1 for a row of a book page. */
    public int getTableId() {
        return tableId;
    }

    public BookPage getPage() {
        return page;
    }

    public int getRowId() {
        return rowId;
    }


    /** A page follows the subscription. */
    public boolean isActive() {
        return SubscriptionManager.getInstance().isInUse(this);
    }
}
