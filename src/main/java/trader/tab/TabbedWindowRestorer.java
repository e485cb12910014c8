package trader.tab;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores a saved "Tabbed Window" into its slot.
 */
class TabbedWindowRestorer implements WindowRestorer {

    final TabWindowManager manager;

    TabbedWindowRestorer(TabWindowManager manager) {
        this.manager = manager;
    }

    public void restore(WindowConfiguration config, WindowSlot slot) {
        TabWindow frame = slot.isEmpty() ? new TabWindow(manager.getClient(), slot) : (TabWindow) slot.getWindow();
        restoreInto(manager, frame, config);
    }

    /** Lets the frame keep its bounds and pages in the configuration, then restores them. */
    static void restoreInto(TabWindowManager manager, TabWindow frame, WindowConfiguration config) {
        config.normalize();
        frame.setConfiguration(config);
        manager.restoreTabFrame(frame, config);
    }
}
