/*
 * A WindowRestorer that restores each saved configuration into the manager's main frame through
 * TabbedWindowRestorer.restoreInto.
 */
package trader.tab;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores the saved "Main Window" into the main window.
 */
class MainWindowRestorer implements WindowRestorer {

    final TabWindowManager manager;

    MainWindowRestorer(TabWindowManager manager) {
        this.manager = manager;
    }

    public void restore(WindowConfiguration config, WindowSlot slot) {
        // The slot passed in plays no part here; the target is always the main frame.
        TabbedWindowRestorer.restoreInto(manager, TabWindowManager.mainFrameOf(manager), config);
    }
}
