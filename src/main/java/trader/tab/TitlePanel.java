/*
 * Restores a saved window configuration into a slot: an empty slot gets a new TabPageFrame, an
 * occupied one reuses its window, then the shared TabbedWindowRestorer path restores it.
 */
package trader.tab;

import jclient.TabPageFrame;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores a saved "MainFrame" window into its slot.
 */
class TitlePanel implements WindowRestorer {

    final TabWindowManager manager;

    TitlePanel(TabWindowManager manager) {
        this.manager = manager;
    }

    public void restore(WindowConfiguration config, WindowSlot slot) {
        // An occupied slot must hold a TabWindow, or the cast throws ClassCastException.
        TabWindow frame = slot.isEmpty() ? new TabPageFrame(manager.getClient(), slot) : (TabWindow) slot.getWindow();
        TabbedWindowRestorer.restoreInto(manager, frame, config);
    }
}
