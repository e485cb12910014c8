package trader.option.gui;

import trader.tab.MdEventListener;

/**
 * The page data of an option trader tab: a trading page, pending while its option chain is looked
 * up.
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
        return tab != null && tab.getTrader().isChainPending();
    }

    public void dispose()
    {
        tab = null;
    }
}
