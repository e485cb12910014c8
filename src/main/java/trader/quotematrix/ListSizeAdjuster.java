/*
 * Runnable that grows a panel to the requested number of columns and then adjusts its row heights.
 */
package trader.quotematrix;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class ListSizeAdjuster implements Runnable {
    final int depth;
    final QuoteMatrixPanel panel;

    ListSizeAdjuster(QuoteMatrixPanel panel, int depth) {
        this.panel = panel;
        this.depth = depth;
    }

    @Override
    public void run() {
        // Example: depth 5 with 3 columns gives delta 2, so two columns are added; with 5 or more
        // columns it returns before row heights are touched.
        int delta = this.depth - QuoteMatrixPanel.columnsOf(this.panel).size();
        if (!SortType.flag) {
            if (delta <= 0) {
                return;
            }
            QuoteMatrixPanel.addColumnsTo(this.panel, delta);
        }
        QuoteMatrixPanel.adjustRowHeightsOf(this.panel);
    }
}
