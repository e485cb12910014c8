/*
 * Puts the trade table in a scroll pane under an "Orders" title and offers it as a selection view:
 * the selected rows become contract records, and selection listeners attach to the table's
 * selection model.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionListener;

import jclient.Record;

import ji18n.Language;

import pelbetec.selection.SelectionView;

/**
 * The trade table under its title. The title carries an overline until the configuration is
 * applied. The contracts of the selected orders are this view's selection.
 */
class HeaderView extends JPanel implements SelectionView
{
    private final JLabel title = new JLabel(Language.get("Orders"));
    private final TradeTable table;

    HeaderView(TradeTable table)
    {
        super(new BorderLayout());
        this.table = table;
        // A one-pixel gray top line; removeOverline swaps it for an empty border with the same
        // one-pixel inset, so the title does not shift.
        title.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        add(title, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    void removeOverline()
    {
        title.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
    }

    public Record[] getSelectedRecords()
    {
        // There is one record per selected row, in the table's order of selected rows; with
        // nothing selected the array is empty.
        int[] rows = table.getSelectedRows();
        Record[] records = new Record[rows.length];
        for (int i = 0; i < rows.length; i++)
            records[i] = table.getRecord(rows[i]);
        return records;
    }

    public void addListSelectionListener(ListSelectionListener listener)
    {
        table.getSelectionModel().addListSelectionListener(listener);
    }

    public void removeListSelectionListener(ListSelectionListener listener)
    {
        table.getSelectionModel().removeListSelectionListener(listener);
    }
}
