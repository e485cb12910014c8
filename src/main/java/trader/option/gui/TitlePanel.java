package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.Record;

import ji18n.Language;

import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;

/**
 * The title of the option table: which expiries and strikes of the chain it shows, with the lists
 * to choose them from and a reset to show all.
 */
class TitlePanel extends JPanel implements ResetTarget
{
    private final OptionTrader trader;
    private final JLabel label = new JLabel();
    private final JPanel labelPanel = new JPanel(new BorderLayout());

    TitlePanel(OptionTrader trader)
    {
        super(new BorderLayout());
        this.trader = trader;
        labelPanel.add(label, BorderLayout.CENTER);
        label.addPropertyChangeListener(new PanelRevalidateListener(this, labelPanel));
        JButton expiries = new JButton(HeaderTags.EXPIRIES.getText());
        JButton strikes = new JButton(HeaderTags.STRIKES.getText());
        JButton reset = new JButton(Language.get("Reset"));
        expiries.addActionListener(e -> new OptionListOwner(SwingUtilities.getWindowAncestor(this), HeaderTags.EXPIRIES, expiries(),
                new ApplyStringsCallback(this), new RemoveStringsCallback(this)).setVisible(true));
        strikes.addActionListener(e -> new OptionListOwner(SwingUtilities.getWindowAncestor(this), HeaderTags.STRIKES, strikes(),
                new ApplyObjectsCallback(this), new RemoveObjectsCallback(this)).setVisible(true));
        reset.addActionListener(new ResetListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        buttons.add(expiries);
        buttons.add(strikes);
        buttons.add(reset);
        add(labelPanel, BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
        update();
    }

    /** The expiries of the chain, in order. */
    Object[] expiries()
    {
        TreeSet<String> values = new TreeSet<String>();
        for (Record r : trader.getRecordModel().getRecords())
            if (r.getExpiry() != null)
                values.add(r.getExpiry());
        return values.toArray();
    }

    /** The strikes of the chain, in order. */
    Object[] strikes()
    {
        return Arrays.stream(trader.getRecordModel().getRecords()).map(r -> Double.valueOf(r.getStrike())).distinct().sorted().toArray();
    }

    /** Shows what the filter lets through. */
    void update()
    {
        String filter = trader.getRecordModel().getFilter().toString();
        label.setText(filter.isEmpty() ? Language.get("All_options") : filter);
    }

    public void resetFilter()
    {
        trader.getRecordModel().getFilter().clear();
        trader.getView().refresh();
    }

    /** The trader, whose records and view the filter callbacks change. */
    static OptionTrader modelOf(TitlePanel panel)
    {
        return panel.trader;
    }
}
