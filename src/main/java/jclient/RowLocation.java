package jclient;

/**
 * Where a row sits: its page and its row id, and how its contract goes in.
 */
public class RowLocation {

    private final String pageId;
    private final int rowId;
    private final boolean needsConversion;
    private final boolean readOnly;

    public RowLocation(String pageId, int rowId, boolean needsConversion, boolean readOnly) {
        this.pageId = pageId;
        this.rowId = rowId;
        this.needsConversion = needsConversion;
        this.readOnly = readOnly;
    }

    public String getPageId() {
        return pageId;
    }

    public int getRowId() {
        return rowId;
    }

    /** Whether the contract must be converted before it goes into the row. */
    public boolean needsConversion() {
        return needsConversion;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String toString() {
        return pageId + "/" + rowId;
    }
}
