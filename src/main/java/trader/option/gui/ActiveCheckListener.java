package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the tab's refresh task when the "active" check box is clicked.
 */
class ActiveCheckListener implements ActionListener
{
    ActiveCheckListener(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void actionPerformed(ActionEvent event)
    {
        OptionTradingTab.refreshTaskOf(tab).run();
    }
}
