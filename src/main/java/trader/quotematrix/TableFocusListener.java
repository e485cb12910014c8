/*
 * Links a matrix table's focus changes to its column settings. Gaining focus queues a
 * FocusRequestTask on the Swing event thread, and losing focus asks the table to end an edit
 * unless it is still the group's active table.
 */
package trader.quotematrix;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

class TableFocusListener extends FocusAdapter {
    final QuoteMatrixColumn settings;
    final QuoteMatrixTable table;

    TableFocusListener(QuoteMatrixTable table, QuoteMatrixColumn settings) {
        super();
        this.table = table;
        this.settings = settings;
    }

    @Override
    public void focusGained(FocusEvent event) {
        // The task runs after the current focus event has been handled, not during it.
        SwingUtilities.invokeLater(new FocusRequestTask(this));
    }

    @Override
    public void focusLost(FocusEvent event) {
        this.table.stopEditorIfNeeded();
    }
}
