/*
 * A table backed by a list of orders. reload replaces the list from a Vector, keeping only Order
 * elements, unless an active flag is set and off. setActive enables or disables the table. Row
 * height follows compact mode, and isReloading is true only while reload runs.
 */
package trader.option.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jclient.ActiveFlag;
import jclient.Order;
import jclient.Record;

import ji18n.Language;

import trader.option.data.OptionTraderConfig;

/**
 * The orders of the option trader, one row each. While the table's active flag is off, reloads
 * are ignored and the table is greyed.
 */
class TradeTable extends JTable
{
    /**
     * Column 0 shows the contract name, and any other column shows the status.
     */
    private static final String[] COLUMNS = { "Symbol", "Status" };

    private final List<Order> orders = new ArrayList<Order>();
    private final OptionTraderConfig config;
    private final int normalRowHeight;
    /**
     * While null, reload always applies.
     */
    private ActiveFlag activeFlag;

    TradeTable(OptionTraderConfig config)
    {
        this.config = config;
        setModel(new AbstractTableModel()
        {
            public int getRowCount()
            {
                return orders.size();
            }

            public int getColumnCount()
            {
                return COLUMNS.length;
            }

            public String getColumnName(int column)
            {
                return Language.get(COLUMNS[column]);
            }

            public Object getValueAt(int row, int column)
            {
                Order order = orders.get(row);
                // An order without a contract shows an empty name.
                if (column == 0)
                    return order.getContract() == null ? "" : order.getContract().getName();
                return Language.get(order.isInactive() ? "Inactive" : "Active");
            }
        });
        normalRowHeight = getRowHeight();
    }

    /**
     * Shows the orders of the vector instead of the current ones.
     */
    void reload(Vector vector)
    {
        if (activeFlag != null && !activeFlag.isActive())
            return;
        // Set around the clear and the model event, so listeners run by fireTableDataChanged can
        // tell the table is mid-reload. The finally block resets the flag even if a listener
        // throws.
        reloading = true;
        try {
            orders.clear();
            // Elements that are not Order are skipped.
            for (Object o : vector)
                if (o instanceof Order)
                    orders.add((Order) o);
            ((AbstractTableModel) getModel()).fireTableDataChanged();
        } finally {
            reloading = false;
        }
    }

    private boolean reloading;

    /** Whether the table is taking new orders. */
    boolean isReloading()
    {
        return reloading;
    }

    boolean contains(Record record)
    {
        // Compares contracts by identity.
        for (Order order : orders)
            if (order.getContract() == record)
                return true;
        return false;
    }

    Record getRecord(int row)
    {
        // May be null when the order has no contract.
        return orders.get(row).getContract();
    }

    Order getOrder(int row)
    {
        return orders.get(row);
    }

    void setActiveFlag(ActiveFlag flag)
    {
        activeFlag = flag;
    }

    void setActive(boolean active)
    {
        setEnabled(active);
    }

    void applyConfiguration()
    {
        // The same 4/5 rule as the option table: 20 gives 16.
        setRowHeight(config.getMode() == OptionTraderConfig.MODE_COMPACT ? normalRowHeight * 4 / 5 : normalRowHeight);
    }
}
