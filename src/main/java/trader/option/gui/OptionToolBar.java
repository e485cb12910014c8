/*
 * A non-floatable tool bar with the commands' primary, secondary and trade actions, which
 * OptionCommands builds as refresh, reload and open. dispose removes them.
 */
package trader.option.gui;

import javax.swing.JToolBar;

import trader.option.OptionTrader;
import trader.option.logic.OptionCommands;

/**
 * The option trader's tool bar: refresh, reload and open.
 */
class OptionToolBar extends JToolBar
{
    OptionToolBar(OptionTrader trader)
    {
        setFloatable(false);
        OptionCommands commands = trader.getCommands();
        add(commands.getPrimaryAction());
        add(commands.getSecondaryAction());
        add(commands.getTradeAction());
    }

    void dispose()
    {
        removeAll();
    }
}
