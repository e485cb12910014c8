/*
 * Builds a QuoteTable sized by the options' visible row count and shows it in the pane's scroll
 * pane. setSnapshot remembers the latest underlying id and asks the contract loader for that
 * contract. The answer replaces the rows only if no newer snapshot has come in since. destroy
 * tears the rows down.
 */
package trader.common.quote;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import feature.ui.ResizablePane;

import jclient.ClientConfig;
import jclient.Record;

import trader.common.QuoteSnapshot;
import trader.common.data.ContractCallback;
import trader.common.tag.Tag;

import jutils.StringUtils;

/**
 * A titled, resizable pane with the quote table of one underlying. A new snapshot looks up the
 * underlying's contract and shows it as the table's row.
 */
public abstract class QuoteView extends ResizablePane
{
    private final QuoteRowModel rowModel;
    private final QuoteTable table;
    /**
     * Volatile because setSnapshot writes it and the deferred task reads it again later, to tell
     * whether a newer snapshot has come in.
     */
    private volatile int underlyingId;

    protected QuoteView(Tag title, QuoteRowModel rowModel, QuoteOptions options)
    {
        this(title, rowModel, new QuoteTable(rowModel, options.getVisibleRowCount()));
    }

    private QuoteView(Tag title, QuoteRowModel rowModel, QuoteTable table)
    {
        super(title, true, new JScrollPane(table));
        this.rowModel = rowModel;
        this.table = table;
    }

    public QuoteTable getTable()
    {
        return table;
    }

    public QuoteRowModel getRowModel()
    {
        return rowModel;
    }

    public JComponent getComponent()
    {
        return this;
    }

    public Record getRecord(int row)
    {
        // Throws for an index outside the model's rows, since it reads the row list directly.
        return rowModel.getRowAt(row).getRecord();
    }

    public int getUnderlyingId()
    {
        return underlyingId;
    }

    /**
     * Shows the snapshot's underlying once its contract has arrived.
     */
    public void setSnapshot(QuoteSnapshot snapshot)
    {
        final int id = snapshot.getUnderlyingId();
        underlyingId = id;
        ClientConfig.getInstance().getContractLoader().requestContract(id, "ANYEXCH", "QuoteView-" + id, new ContractCallback()
        {
            public void onContract(final Record record)
            {
                StringUtils.runLater(new Runnable()
                {
                    public void run()
                    {
                        // Drops stale answers: after setSnapshot for id 5 and then for 7, a late
                        // contract for 5 sees underlyingId 7 and leaves the rows alone.
                        if (underlyingId == id)
                            rowModel.setRecords(new Record[] { record });
                    }
                });
            }

            public void onError(String reason)
            {
                // A failed lookup is only logged, so the rows of the earlier contract stay shown.
                StringUtils.warn("no contract for underlying " + id + ": " + reason);
            }
        });
    }

    /**
     * Brings the view in line with its configuration.
     */
    public abstract void applyConfiguration();

    public void destroy()
    {
        rowModel.destroy();
    }
}
