package trader.tab;

import jclient.TabPageFrame;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores a saved "Quote Details Window" window into its slot among the quote details windows.
 */
class QuoteDetailsRestorer implements WindowRestorer {

    final TabWindowManager manager;

    QuoteDetailsRestorer(TabWindowManager manager) {
        this.manager = manager;
    }

    /** The window goes into the slot of the same name among the quote details windows' slots. */
    public void restore(WindowConfiguration config, WindowSlot slot) {
        WindowSlot own = manager.getQuoteMatrixFrame().getSlots().find(config.getSlotName());
        TabWindow frame = own.isEmpty() ? new TabPageFrame(manager.getClient(), own) : (TabWindow) own.getWindow();
        TabbedWindowRestorer.restoreInto(manager, frame, config);
    }
}
