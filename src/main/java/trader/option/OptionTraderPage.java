/*
 * Opens an option trader in a tab of the option trader's window. It gets the frame from the tab
 * manager, builds a trader named after the contracts, adds the trader's tab, and restores and
 * shows the window. Only then does it start loading the chain of the first contract's symbol.
 */
package trader.option;

import belvalio.OptionTraderContent;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.NamedPage;

import jutils.StringUtils;

import trader.common.tag.Tag;
import trader.option.gui.OptionTradingTab;
import trader.tab.TabWindow;
import trader.tab.TabWindowException;

/**
 * The option trader: a new trader tab in the option trader's window, showing the option chain of
 * the first contract it is opened for.
 */
public class OptionTraderPage extends NamedPage
{
    public OptionTraderPage(Tag tag)
    {
        super(tag);
    }

    public TabWindow open(ClientConfig config, Record[] contracts)
    {
        TabWindow window;
        try
        {
            window = config.getTabManager().openFrame(OptionTradingTab.class);
        } catch (TabWindowException e)
        {
            // When no frame can be had, a warning is logged, null is returned and no trader is
            // built.
            StringUtils.warn("No window for the option trader: " + e.getMessage());
            return null;
        }
        String name = getTitle(contracts);
        OptionTrader trader = new OptionTrader(config, new OptionTraderContent(name), name);
        window.addPage(new OptionTradingTab(trader));
        window.restoreBounds();
        window.setVisible(true);
        // Null or empty contracts leave the trader open without a chain.
        if (contracts != null && contracts.length > 0)
            trader.loadChain(contracts[0].getSymbol());
        return window;
    }
}
