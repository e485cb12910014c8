package jclient;

import java.util.Collections;

/**
 * Sorts the child rows and inserts them into the table below their parent row
 */
class SortAndInsertTask implements Runnable {
    final ExpandableRow parent;

    final jtable.row.RowTableModel table;

    SortAndInsertTask(ExpandableRow parent, jtable.row.RowTableModel table) {
        this.parent = parent;
        this.table = table;
    }

    public void run() {
        // sort list of rows
        Collections.sort(ExpandableRow.getRows(this.parent), ExpandableRow.getComparator(this.parent));

        int row = this.table.indexOf(this.parent);

        for (int i = 0; i < ExpandableRow.getRows(this.parent).size(); i++) {
            // Child i goes to row + i + 1. With the parent at 5 and three children, they fill rows
            // 6 to 8.
            this.table.insertRow(ExpandableRow.getRows(this.parent).get(i), row + i + 1);
        }
        // One event covers the whole inserted range, row + 1 to row + size inclusive.
        this.table.fireTableRowsInserted(row + 1, row + ExpandableRow.getRows(this.parent).size());
    }
}
