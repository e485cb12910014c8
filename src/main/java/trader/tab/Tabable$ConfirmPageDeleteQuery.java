package trader.tab;

/**
 * The user's answer to deleting a page.
 */
public enum Tabable$ConfirmPageDeleteQuery {
    DELETE_PAGE_ONLY, DO_NOT_DELETE, DO_NOT_DELETE_PENDING_PAGE, DELETE_PAGE_AND_CANCEL_ORDERS;

    public boolean deletesPage() {
        return this == DELETE_PAGE_ONLY || this == DELETE_PAGE_AND_CANCEL_ORDERS;
    }
}
