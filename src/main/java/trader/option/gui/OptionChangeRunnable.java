package trader.option.gui;

/**
 * After an account change: shows the trader's summary again and repaints the tab's panel.
 */
class OptionChangeRunnable implements Runnable
{
    OptionChangeRunnable(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void run()
    {
        OptionTradingTab.bottomPanelOf(tab).setSummary(OptionTradingTab.traderOf(tab).getRecordModel().getSummary());
        OptionTradingTab.mainPanelOf(tab).repaint();
    }
}
