/*
 * Adapts QuoteMatrixOrderMenu to OrderMenuUpdater by returning the owner's order and cancel items
 * through its static accessors, read on each call.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.OrderMenuUpdater;

class SortMenuAdapter extends OrderMenuUpdater {
    final QuoteMatrixOrderMenu owner;

    SortMenuAdapter(QuoteMatrixOrderMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected JMenuItem orderItem() {
        return QuoteMatrixOrderMenu.getOrderItem(this.owner);
    }

    @Override
    protected JMenuItem cancelItem() {
        return QuoteMatrixOrderMenu.getCancelItem(this.owner);
    }
}
