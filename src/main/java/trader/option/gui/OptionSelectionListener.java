/*
 * Forwards each option table selection change to the tab's selectionChanged with false;
 * QuoteSelectionListener passes true, so the flag tells the tab which table the event came from.
 */
package trader.option.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Mirrors an option table selection into the quote table.
 */
class OptionSelectionListener implements ListSelectionListener
{
    OptionSelectionListener(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void valueChanged(ListSelectionEvent event)
    {
        OptionTradingTab.selectionChanged(tab, event, false);
    }
}
