package trader.option.gui;

import javax.swing.JPanel;

import trader.tab.TabContentPanel;

/**
 * The tab's main panel; the tab stacks its views in it.
 */
class MainPanel extends JPanel implements TabContentPanel
{
    MainPanel(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void dispose()
    {
        removeAll();
    }
}
