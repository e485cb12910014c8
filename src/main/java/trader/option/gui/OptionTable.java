package trader.option.gui;

import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import jclient.Record;

/**
 * The option table of the tab: one row per option record.
 */
public abstract class OptionTable extends JPanel
{
    protected OptionTable(LayoutManager layout)
    {
        super(layout);
    }

    public abstract JTable getTable();

    /**
     * Shows the records; null shows none.
     */
    public abstract void setRecords(Record[] records);

    public abstract void applyConfiguration();

    public abstract JComponent getComponent();

    /**
     * Selects the record's row, if the table shows it.
     */
    public abstract void select(Record record);

    /**
     * The record shown in a table row.
     */
    public abstract Record getRecord(int row);

    public abstract void dispose();

    /** Shows the records again (after the filter changed). */
    public abstract void refresh();

    abstract trader.option.data.OptionTraderConfig getSettings();

    /** The settings of the table's columns. */
    static trader.option.data.OptionTraderConfig settingsOf(OptionTable table)
    {
        return table.getSettings();
    }
}
