/*
 * A WindowRestorer that restores a saved configuration into the option trader frame of its slot,
 * creating that frame first when the slot is empty.
 */
package trader.tab;

import trader.option.OptionTraderFrame;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores a saved "OptionTrader" window into its slot.
 */
class OptionTraderRestorer implements WindowRestorer {

    final TabWindowManager manager;

    OptionTraderRestorer(TabWindowManager manager) {
        this.manager = manager;
    }

    public void restore(WindowConfiguration config, WindowSlot slot) {
        // An occupied slot's window is cast to TabWindow, so it must be one.
        TabWindow frame = slot.isEmpty() ? new OptionTraderFrame(manager.getClient(), slot) : (TabWindow) slot.getWindow();
        TabbedWindowRestorer.restoreInto(manager, frame, config);
    }
}
