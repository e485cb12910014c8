package trader.option.gui;

import java.util.Observable;
import java.util.Observer;

/**
 * Reapplies the configuration to the tab whenever the option trader settings change.
 */
class ConfigObserver implements Observer
{
    ConfigObserver(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void update(Observable observable, Object arg)
    {
        OptionTradingTab.configurationChanged(tab);
    }
}
