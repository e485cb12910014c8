package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the book: its rows by row id, each with the contract it shows.
 */
public class BookPage {

    private final String id;
    private final List<Integer> rowIds = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Boolean> editable = new ArrayList<>();

    public BookPage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Adds a row that waits for its contract. */
    public synchronized void addRow(int rowId) {
        rowIds.add(rowId);
        records.add(null);
        editable.add(Boolean.TRUE);
    }

    /** The index of the row, or -1. */
    public synchronized int indexOf(int rowId) {
        return rowIds.indexOf(rowId);
    }

    public synchronized int getRowCount() {
        return rowIds.size();
    }

    public synchronized Record getRecord(int index) {
        return records.get(index);
    }

    public void setRow(int index, Record record) {
        setRow(index, record, true);
    }

    /** Puts the contract in the row; a row that is not editable keeps it. */
    public synchronized void setRow(int index, Record record, boolean isEditable) {
        if (!editable.get(index)) {
            return;
        }
        records.set(index, record);
        editable.set(index, isEditable);
    }

    public synchronized void removeRow(int rowId) {
        int index = rowIds.indexOf(rowId);
        if (index >= 0) {
            rowIds.remove(index);
            records.remove(index);
            editable.remove(index);
        }
    }
}
