package trader.tab;

import belvalio.WindowConfiguration;

import trader.common.factory.ConfigurationTarget;

/**
 * Restores the frame once its configuration's deferred content has been loaded.
 */
class ConfigurationRestoreCallback implements ConfigurationTarget {

    final TabWindowManager manager;
    final TabWindow window;

    ConfigurationRestoreCallback(TabWindowManager manager, TabWindow window) {
        this.manager = manager;
        this.window = window;
    }

    public void apply(WindowConfiguration config) {
        manager.restoreTabFrame(window, config);
    }
}
