package trader.option.gui;

import jalrotor.QuoteUpdateListener;

/**
 * Tells the tab that the account data changed.
 */
class AccountChangeListener implements QuoteUpdateListener
{
    AccountChangeListener(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void onAccountChanged()
    {
        OptionTradingTab.fireEcChanged(tab);
    }
}
