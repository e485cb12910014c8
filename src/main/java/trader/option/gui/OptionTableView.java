/*
 * Keeps two arrays: the unfiltered records it was given, and the subset the trader's filter lets
 * through. setRecords filters, notifies the model, updates the title and hands the same filtered
 * array to the quote view, so row i matches in both tables. refresh runs the filter again on the
 * kept copy. Dragging a header column marks the config customized, and applyConfiguration rebuilds
 * the columns only while it is not customized.
 */
package trader.option.gui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jclient.Record;

import ji18n.Language;

import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;
import trader.option.data.OptionTraderConfig;
import trader.tab.Tabable;

/**
 * The option table: symbol, right, expiry and strike of each option record that the trader's
 * filter lets through, under the filter's title; the quote view shows their quotes row for row.
 * Compact mode shows shorter rows.
 */
class OptionTableView extends OptionTable
{
    /**
     * The order must match the cases in getValueAt, where 0 is name and 3 (the default case) is
     * strike. The entries are keys for Language.get.
     */
    private static final String[] COLUMNS = { "Symbol", "Right", "Expiry", "Strike" };

    OptionTableView(OptionTradingTab tab, Tabable owner, OptionTraderConfig config, OptionTrader trader)
    {
        super(new BorderLayout());
        this.config = config;
        this.trader = trader;
        this.tab = tab;
        // model is a field initializer, which runs after super() and before this body, so it is
        // already set here.
        table = new JTable(model);
        // Taken once, before any compact change, so the compact height is always derived from the
        // original height and never compounds.
        normalRowHeight = table.getRowHeight();
        titlePanel = new TitlePanel(trader);
        add(titlePanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        // moving or resizing a column customizes the table until its layout is reset
        table.getTableHeader().addMouseMotionListener(new java.awt.event.MouseAdapter()
        {
            public void mouseDragged(java.awt.event.MouseEvent e)
            {
                // mouseDragged also fires for drags that neither move nor resize a column, which
                // must not mark the table customized.
                if (table.getTableHeader().getDraggedColumn() != null || table.getTableHeader().getResizingColumn() != null)
                    config.setCustomized(true);
            }
        });
        javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu();
        popup.add(new ResetOptionAction(this, HeaderTags.RESET_COLUMNS, Icons.OPTIONS));
        table.getTableHeader().setComponentPopupMenu(popup);
    }

    final OptionTraderConfig config;
    final OptionTrader trader;
    final OptionTradingTab tab;
    final TitlePanel titlePanel;
    /**
     * The unfiltered copy, kept so refresh can apply a changed filter without the records being
     * passed in again.
     */
    private Record[] all = new Record[0];
    final JTable table;
    final int normalRowHeight;
    /**
     * What the table shows: table row i is records[i], and the quote view gets this same array.
     */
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

    /** Shows the records that the trader's filter lets through. */
    public void setRecords(Record[] records)
    {
        // null becomes an empty array, so the filter and the model never see null. The clone keeps
        // later changes to the caller's array from altering this copy.
        all = records == null ? new Record[0] : records.clone();
        this.records = trader.getRecordModel().getFilter().filter(all);
        model.fireTableDataChanged();
        titlePanel.update();
        // instanceof is false for null, so a missing or differently typed quote view is skipped.
        if (tab.getQuoteView() instanceof OptionQuoteView)
            ((OptionQuoteView) tab.getQuoteView()).showRecords(this.records);
    }

    /** Shows the records again through the filter, which changed. */
    public void refresh()
    {
        // setRecords clones all again and filters it.
        setRecords(all);
    }

    OptionTraderConfig getSettings()
    {
        return config;
    }

    /** A table whose columns were reset (not customized) gets the columns of its model back. */
    public void applyConfiguration()
    {
        // Integer arithmetic truncates: 20 gives 16 and 17 gives 13.
        int height = config.getMode() == OptionTraderConfig.MODE_COMPACT ? normalRowHeight * 4 / 5 : normalRowHeight;
        table.setRowHeight(height);
        // createDefaultColumnsFromModel drops column moves and widths, so a customized layout is
        // left alone.
        if (!config.isCustomized())
            table.createDefaultColumnsFromModel();
    }

    public JComponent getComponent()
    {
        return this;
    }

    public void select(Record record)
    {
        // Compares by identity, not equals. A record not among the filtered ones leaves the
        // selection as it was.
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
        // row indexes the filtered records, that is a model row. OptionCommands converts view rows
        // before calling this.
        return records[row];
    }

    public void dispose()
    {
        // Emptying the records also empties the quote view's rows before the children are removed.
        setRecords(null);
        removeAll();
    }
}
