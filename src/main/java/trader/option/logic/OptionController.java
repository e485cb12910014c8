package trader.option.logic;

import javax.swing.JTable;

import trader.common.quote.QuoteRowModel;
import trader.option.OptionTrader;
import trader.option.gui.OptionTradingTab;

/**
 * Steers the option trader's views: enables the actions for the selection, opens the selected
 * option in the quote view and renews the quote subscriptions.
 */
public class OptionController
{
    private final OptionTrader trader;

    public OptionController(OptionTrader trader)
    {
        this.trader = trader;
    }

    /**
     * Enables the trade actions for the current selection.
     */
    public void update()
    {
        trader.getLogic().update(trader.getSelectionRegistry().getItems());
    }

    /**
     * Shows the option selected in the tab's option table in its quote view.
     */
    public void open(OptionTradingTab tab)
    {
        JTable table = tab.getOptionTable().getTable();
        int row = table.getSelectedRow();
        if (row >= 0)
            tab.selectQuote(tab.getOptionTable().getRecord(table.convertRowIndexToModel(row)));
    }

    /**
     * Subscribes the quote rows again while the trader is active.
     */
    public void refresh()
    {
        OptionTradingTab tab = trader.getQuoteWindow();
        if (tab == null || !trader.getContent().isActive())
            return;
        QuoteRowModel rows = tab.getQuoteView().getRowModel();
        rows.unsubscribe();
        rows.subscribe();
    }
}
