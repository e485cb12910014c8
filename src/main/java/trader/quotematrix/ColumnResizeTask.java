/*
 * Runnable that tells the matrix table of the panel's first column that a resize happened, and
 * does nothing when the panel has no columns.
 */
package trader.quotematrix;

import java.util.List;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class ColumnResizeTask implements Runnable {
    final QuoteMatrixPanel panel;

    ColumnResizeTask(QuoteMatrixPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        Object column = QuoteMatrixPanel.columnsOf(this.panel);
        // With SortType.flag set, the empty check and the lookup of element zero are skipped and
        // the list itself is used as the column.
        if (!SortType.flag) {
            if (((List) column).size() <= 0) {
                return;
            }
            column = QuoteMatrixPanel.columnsOf(this.panel).get(0);
        }
        ((QuoteMatrixColumn) column).getMatrixTable().onColumnResized();
    }
}
