/*
 * Adapts ColumnHeaderMenu to ColumnMenuUpdater by answering each item hook with the matching field
 * of its owner through ColumnHeaderMenu's static accessors. The fields are read on each call
 * rather than copied, so an item that was never created is returned as null.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.ColumnMenuUpdater;

class ColumnMenuAdapter extends ColumnMenuUpdater {
    final ColumnHeaderMenu owner;

    ColumnMenuAdapter(ColumnHeaderMenu owner) {
        super();
        this.owner = owner;
    }

    /**
     * Null when the owner's trading blocks were skipped during construction.
     */
    @Override
    protected JMenuItem ordersItem() {
        return ColumnHeaderMenu.getOrdersItem(this.owner);
    }

    @Override
    protected JMenuItem fillsItem() {
        return ColumnHeaderMenu.getFillsItem(this.owner);
    }

    @Override
    protected JMenuItem positionsItem() {
        return ColumnHeaderMenu.getPositionsItem(this.owner);
    }

    @Override
    protected JMenuItem closeItem() {
        return ColumnHeaderMenu.getCloseItem(this.owner);
    }

    @Override
    protected JMenuItem tradeActionItem() {
        return ColumnHeaderMenu.getTradeActionItem(this.owner);
    }

    @Override
    protected JMenuItem accountItem() {
        return ColumnHeaderMenu.getAccountItem(this.owner);
    }

    @Override
    protected JMenuItem reportItem() {
        return ColumnHeaderMenu.getReportItem(this.owner);
    }

    @Override
    protected JMenuItem historyItem() {
        return ColumnHeaderMenu.getHistoryItem(this.owner);
    }
}
