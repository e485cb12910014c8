package trader.common.quote;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The table of a quote view; it asks for room for its visible row count.
 */
public class QuoteTable extends JTable
{
    private final int visibleRowCount;

    public QuoteTable(QuoteRowModel model, int visibleRowCount)
    {
        super(model);
        this.visibleRowCount = visibleRowCount;
        model.setTable(this);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setFillsViewportHeight(true);
    }

    public int getVisibleRowCount()
    {
        return visibleRowCount;
    }

    public Dimension getPreferredScrollableViewportSize()
    {
        return new Dimension(super.getPreferredScrollableViewportSize().width, visibleRowCount * getRowHeight());
    }

    /** A pinked table is shown pink. */
    public void goPink(boolean pinked)
    {
        setBackground(pinked ? java.awt.Color.pink : javax.swing.UIManager.getColor("Table.background"));
    }
}
