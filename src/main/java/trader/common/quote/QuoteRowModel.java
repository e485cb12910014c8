package trader.common.quote;

import java.util.ArrayList;
import java.util.List;

import jclient.Record;

import jcolumn.Layout;
import jcolumn.QuoteField;

import jtable.ListTableModel;
import jtable.row.ColumnOrder;
import jtable.row.RowContainer;
import jtable.row.ScrollState;

import trader.common.data.table.TableRow;

/**
 * The rows of a quote table, one per contract. While subscribed, each row receives the market
 * data of its contract and repaints its cells.
 */
public class QuoteRowModel extends ListTableModel<QuoteRow> implements RowContainer
{
    private boolean subscribed;
    private QuoteTable table;

    public QuoteRowModel()
    {
        super("Symbol", "Bid", "Ask", "Last");
    }

    /**
     * The table that shows the rows; it gives their scroll position and column order.
     */
    void setTable(QuoteTable table)
    {
        this.table = table;
    }

    /**
     * Replaces the rows by one row per record; the new rows subscribe when the model is
     * subscribed.
     */
    public void setRecords(Record[] records)
    {
        destroy();
        for (Record record : records)
        {
            QuoteRow row = new QuoteRow(this);
            row.bindRecord(record);
            rows.add(row);
            if (subscribed)
                row.subscribeMarketData();
        }
        fireTableDataChanged();
    }

    public void subscribe()
    {
        subscribed = true;
        for (QuoteRow row : rows)
            row.subscribeMarketData();
    }

    public void unsubscribe()
    {
        subscribed = false;
        for (QuoteRow row : rows)
            row.unsubscribeMarketData();
    }

    public boolean contains(Record record)
    {
        return getRow(record) != null;
    }

    /**
     * The row that shows the record, or null.
     */
    public TableRow getRow(Record record)
    {
        for (QuoteRow row : rows)
            if (row.getRecord() == record)
                return row;
        return null;
    }

    public int indexOf(TableRow row)
    {
        return rows.indexOf(row);
    }

    public TableRow getRowAt(int index)
    {
        return rows.get(index);
    }

    /**
     * Repaints the cells of the row after its data changed.
     */
    public void refreshRow(Object row)
    {
        int index = rows.indexOf(row);
        if (index >= 0)
            fireTableRowsUpdated(index, index);
    }

    public void removeRow(Object row)
    {
        int index = rows.indexOf(row);
        if (index >= 0)
        {
            rows.remove(index);
            fireTableRowsDeleted(index, index);
        }
    }

    public ScrollState getScrollState()
    {
        return new ScrollState()
        {
            public int getPosition()
            {
                return table == null ? -1 : table.rowAtPoint(table.getVisibleRect().getLocation());
            }
        };
    }

    public ColumnOrder getColumnModel()
    {
        return new ColumnOrder()
        {
            public int convertToView(int modelIndex)
            {
                return table == null ? modelIndex : table.convertColumnIndexToView(modelIndex);
            }
        };
    }

    /**
     * The table has plain columns of its own, no column layout.
     */
    public Layout getLayout()
    {
        return null;
    }

    /**
     * Destroys the rows, which unsubscribes them.
     */
    public void destroy()
    {
        List<QuoteRow> old = new ArrayList<QuoteRow>(rows);
        rows.clear();
        for (QuoteRow row : old)
            row.destroy();
        fireTableDataChanged();
    }

    /** The name, then the prices as the quote pages show them (blank while unset). */
    public Object getValueAt(int rowIndex, int column)
    {
        Record record = rows.get(rowIndex).getRecord();
        if (record == null)
            return null;
        switch (column)
        {
        case 0:
            return record.getName();
        case 1:
            return QuoteField.BID.textOf(record);
        case 2:
            return QuoteField.ASK.textOf(record);
        default:
            return QuoteField.LAST.textOf(record);
        }
    }
}
