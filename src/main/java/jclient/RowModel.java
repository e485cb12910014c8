/*
 * Group row of a tree table that cannot be selected; its aggregated column values are computed
 * over its child rows and cached per column key. A TableChangeForwarder added in the constructor
 * routes table model events to onTableChanged. That method clears the cache when the event's first
 * row is this row or one of its children, and fires a row update only for child changes. dispose
 * removes the listener again, and subscribe and refresh are passed down to each child row.
 */
package jclient;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.IColumn;

/**
 * A group row whose column values are computed over its child rows and cached
 *
 */
public class RowModel extends TableRow implements jtable.tree.TreeRow, jtable.tree.CachingRow {

    /**
     * The level getLevel reports for every group row.
     */
    public static final int GROUP_LEVEL = 1;

    /**
     * Column values computed over the child rows, keyed by column
     */
    private final Map cache = new HashMap();

    /**
     * Kept in a field so that dispose removes the same listener instance the constructor added.
     */
    private final TableModelListener tableListener = new TableChangeForwarder(this);

    /**
     * Requires the table's row tree to be a RowTree, or the cast throws.
     */
    private jtable.row.RowTree getRow() {
        return (jtable.row.RowTree) this.getTable().getRowTree();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public String getDisplayCurrency() {
        // Group rows show values in the account's base currency.
        return getApplication().getAccount().getBaseCurrency();
    }

    @Override
    public int getLevel() {
        return GROUP_LEVEL;
    }

    public int getIndent() {
        return 0;
    }

    public boolean isGroupRow() {
        return true;
    }

    public RowModel(jtable.row.RowTableModel mainTable) {
        super(mainTable);
        mainTable.addTableModelListener(this.tableListener);
    }

    public void dispose(boolean applicable) {
        this.getTable().removeTableModelListener(this.tableListener);

    }

    @Override
    public Column getColumn(Layout colModel, int col) {
        return colModel.getColumnAt(col);
    }

    /**
     * Update row using table's specific rules
     *
     * @param e
     */
    private void onTableChanged(TableModelEvent e) {
        // With tree mode off, every event is ignored and the cache is kept.
        if (!this.getTable().isTreeEnabled()) {
            return;
        }
        // Only the event's first row is examined; for an event covering rows 3 to 7, only row 3
        // decides whether the cache is cleared.
        final TableRow action = (TableRow) getRow().getRowAt(e.getFirstRow());
        if (action == null) {
            return;
        }

        if (action == this) {
            // the change is on this row itself
            this.invalidate(action);
        } else {
            // only changes of own child rows matter
            final jtable.row.RowNode node = getRow().getNode(this);
            // A null node means this row is not in the tree, so nothing is invalidated.
            if (node != null && node.findChild(action) != null) {
                this.invalidate(action);
            }
        }
    }

    /**
     * Override to implement custom cache behaviour
     *
     * @param action
     */
    protected void invalidate(TableRow action) {
        // The whole cache is cleared, not just one entry, because each cached value aggregates
        // over all children.
        this.cache.clear();
        // A change on this row itself only clears the cache; fireRowUpdated is reached for child
        // changes alone.
        if (action == this) {
            return;
        }
        this.fireRowUpdated();
    }

    /**
     * Clears the cache without firing a row update.
     */
    public void clearCache() {
        this.cache.clear();
    }

    @Override
    public void reset() {
        super.reset();

    }

    @Override
    public void configureRenderer(jtable.jtsrow.RowLeaf leaf, IColumn col, Component c, boolean selected, boolean hasFocus) {
        // This row renders only aggregate columns; for any other column the component is left as
        // it is.
        if (!(col instanceof AggregateColumn)) {
            return;
        }
        ((AggregateColumn) col).render(this, selected, c);
    }

    /**
     * Caching value if possible
     */
    @Override
    public double getColumnValue(AggregateColumn col, boolean selected) {
        // Double.MAX_VALUE means "no value", both for columns that do not aggregate and when there
        // are no child rows.
        if (!col.isAggregated()) {
            return Double.MAX_VALUE;
        }
        // The selected flag is used only when computing, so a value cached for one flag is
        // returned for the other too. A missing or null entry triggers aggregation.
        Double result = (Double) this.cache.get(col.getKey());
        if (result == null) {
            final jtable.row.ChildRows rows = getRow().getChildRows(this);
            // row model may have no child rows
            if (rows != null) {
                final List actions = rows.toList();
                result = col.aggregate(this, actions, selected);
                // A null aggregate is stored, but the next call finds null and computes it again.
                this.cache.put(col.getKey(), result);
            }
        }
        return result == null ? Double.MAX_VALUE : result.doubleValue();
    }

    public int getPriority() {
        return 0;
    }

    @Override
    public void subscribe() {
        // for children
        final jtable.row.ChildRows rows = getRow().getChildRows(this);
        // With no child rows there is nothing to subscribe.
        if (rows == null) {
            return;
        }
        for (TableRow action : (Iterable<TableRow>) rows.getRows()) {
            action.subscribe();
        }
    }

    @Override
    public void refresh() {
        // for children
        final jtable.row.ChildRows rows = getRow().getChildRows(this);
        if (rows != null) {
            for (TableRow action : (Iterable<TableRow>) rows.getRows()) {
                action.refresh();
            }
        }
        // Fires even when there are no child rows to refresh.
        this.fireRowUpdated();
    }

    /**
     * Static entry point through which the table listener reaches the private onTableChanged.
     */
    static void handleTableChanged(RowModel row, TableModelEvent event) {
        row.onTableChanged(event);
    }
}
