/*
 * Forwards each quote table selection change to the tab's selectionChanged with true, marking the
 * quote table as the source; OptionSelectionListener passes false.
 */
package trader.option.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Mirrors a quote table selection into the option table.
 */
class QuoteSelectionListener implements ListSelectionListener
{
    QuoteSelectionListener(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void valueChanged(ListSelectionEvent event)
    {
        OptionTradingTab.selectionChanged(tab, event, true);
    }
}
