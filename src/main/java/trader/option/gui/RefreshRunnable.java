package trader.option.gui;

/**
 * Applies the state of the "active" check box to the trader's content and to the tab.
 */
class RefreshRunnable implements Runnable
{
    RefreshRunnable(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void run()
    {
        boolean active = OptionTradingTab.activeBoxOf(tab).isSelected();
        OptionTradingTab.traderOf(tab).getContent().setActive(active);
        tab.setActiveState(active);
    }
}
