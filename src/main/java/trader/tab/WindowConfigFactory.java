/*
 * Configuration handler that restores a tab frame from a window configuration into the manager's
 * main frame.
 */
package trader.tab;

import belvalio.WindowConfiguration;

import trader.common.FrameHost;
import trader.common.factory.WindowConfigHandler;

/**
 *  Restores tab configurations.
 */
class WindowConfigFactory implements WindowConfigHandler {

    final TabWindowManager manager;

    WindowConfigFactory(TabWindowManager manager) {
        this.manager = manager;
    }

    public void apply(WindowConfiguration config, FrameHost frame) {
        // The target frame is looked up through TabWindowManager.mainFrameOf for this manager each
        // time apply runs.
        manager.restoreTabFrame( TabWindowManager.mainFrameOf(manager), config );
    }
}
