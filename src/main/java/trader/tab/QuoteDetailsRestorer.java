package trader.tab;

import jclient.TabPageFrame;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores a saved "Quote Details Window" window into its slot.
 */
class QuoteDetailsRestorer implements WindowRestorer {

    final TabWindowManager manager;

    QuoteDetailsRestorer(TabWindowManager manager) {
        this.manager = manager;
    }

    public void restore(WindowConfiguration config, WindowSlot slot) {
        TabWindow frame = slot.isEmpty() ? new TabPageFrame(manager.getClient(), slot) : (TabWindow) slot.getWindow();
        TabbedWindowRestorer.restoreInto(manager, frame, config);
    }
}
