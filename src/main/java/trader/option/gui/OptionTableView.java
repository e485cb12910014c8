package trader.option.gui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jclient.Record;

import ji18n.Language;

import trader.option.OptionTrader;
import trader.option.data.OptionTraderConfig;
import trader.tab.Tabable;

/**
 * The option table: symbol, right, expiry and strike of each option record. Compact mode shows
 * shorter rows.
 */
class OptionTableView extends OptionTable
{
    private static final String[] COLUMNS = { "Symbol", "Right", "Expiry", "Strike" };

    OptionTableView(OptionTradingTab tab, Tabable owner, OptionTraderConfig config, OptionTrader trader)
    {
        super(new BorderLayout());
        this.config = config;
        table = new JTable(model);
        normalRowHeight = table.getRowHeight();
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    final OptionTraderConfig config;
    final JTable table;
    final int normalRowHeight;
    private Record[] records = new Record[0];

    private final AbstractTableModel model = new AbstractTableModel()
    {
        public int getRowCount()
        {
            return records.length;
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
            Record record = records[row];
            switch (column)
            {
            case 0:
                return record.getName();
            case 1:
                return record.getRight();
            case 2:
                return record.getExpiry();
            default:
                return record.getStrike();
            }
        }
    };

    public JTable getTable()
    {
        return table;
    }

    public void setRecords(Record[] records)
    {
        this.records = records == null ? new Record[0] : records.clone();
        model.fireTableDataChanged();
    }

    public void applyConfiguration()
    {
        int height = config.getMode() == OptionTraderConfig.MODE_COMPACT ? normalRowHeight * 4 / 5 : normalRowHeight;
        table.setRowHeight(height);
    }

    public JComponent getComponent()
    {
        return this;
    }

    public void select(Record record)
    {
        for (int i = 0; i < records.length; i++)
        {
            if (records[i] == record)
            {
                table.getSelectionModel().setSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
                return;
            }
        }
    }

    public Record getRecord(int row)
    {
        return records[row];
    }

    public void dispose()
    {
        setRecords(null);
        removeAll();
    }
}
