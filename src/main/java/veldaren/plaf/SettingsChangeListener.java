package veldaren.plaf;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ClientConfig;

/**
 * Follows the UI settings: a change of the large mode resizes the title bar's fonts and buttons, and
 * the profile name is shown again.
 */
class SettingsChangeListener implements ChangeListener, Runnable {
    final BladeTitleBar owner;

    SettingsChangeListener(BladeTitleBar owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        if (SwingUtilities.isEventDispatchThread()) {
            run();
        } else {
            SwingUtilities.invokeLater(this);
        }
    }

    public void run() {
        BladeTitleBar.setLargeMode(ClientConfig.getInstance().getSettings().getUiSettings().isLargeMode());
        BladeTitleBar.updateLookAndFeelFor(this.owner);
        this.owner.refreshProfile();
    }
}
