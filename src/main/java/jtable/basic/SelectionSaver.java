/*
 * Records a table's selected row and column so that they can be applied again later, and marks the
 * table with a client property in between. Only a single selected row or column is kept; any other
 * selection is saved as -1 and is not restored.
 */
package jtable.basic;

import javax.swing.JTable;

/**
 * Saves and restores a table's single-row and single-column selection.
 */
public class SelectionSaver
{
    public static final String SELECTION_ADJUSTING_KEY = "TableSelectionIsAdjusting";

    /// private fields ///////////////////////////////////
    private int savedRow;
    private int savedColumn;

    /// public accessor /////////////////////////////////
    public int getSavedRow() { return savedRow;}
    /**
     * Moves the saved row down by one; -1 stays -1.
     */
    public void incrementRow() { if (savedRow >= 0) savedRow++;}

    public void saveSelection( JTable table) {
        if (table == null)
            return;
        savedColumn = table.getSelectedColumnCount();
        // For example, two selected columns give a count of 2 and so a saved value of -1.
        savedColumn = savedColumn == 1 ? table.getSelectedColumn() : -1;
        savedRow = table.getSelectedRowCount();
        savedRow = savedRow == 1 ? table.getSelectedRow() : -1;
        // marks the table as adjusting until the selection is restored
        table.putClientProperty( SELECTION_ADJUSTING_KEY, Boolean.TRUE);
    }

    public void restoreSelection( JTable table) {
        if (table == null)
            return;
        if (savedColumn >= 0) {
            // An index that is now out of range, because the table has shrunk, is skipped without
            // error.
            if (savedColumn < table.getColumnCount())
                table.setColumnSelectionInterval( savedColumn, savedColumn);
        }
        if (savedRow < 0) {
            // The adjusting marker is cleared on every path that gets past the null check.
            table.putClientProperty( SELECTION_ADJUSTING_KEY, null);
            return;
        }
        if (savedRow < table.getRowCount())
            table.setRowSelectionInterval( savedRow, savedRow);
        table.putClientProperty( SELECTION_ADJUSTING_KEY, null);
    }
}
