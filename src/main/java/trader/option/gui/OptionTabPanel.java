package trader.option.gui;

import trader.tab.MdEventListener;

/**
 * The page data of an option trader tab: a trading page, pending while the quote view waits for
 * the contract of its underlying.
 */
class OptionTabPanel extends MdEventListener
{
    OptionTabPanel(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    private OptionTradingTab tab;

    public boolean isTradingPage()
    {
        return true;
    }

    public boolean isPending()
    {
        return tab != null && tab.getQuoteView().getUnderlyingId() != 0 && tab.getQuoteView().getRowModel().getRowCount() == 0;
    }

    public void dispose()
    {
        tab = null;
    }
}
