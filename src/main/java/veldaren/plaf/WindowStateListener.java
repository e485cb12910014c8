package veldaren.plaf;

import feature.group.GroupEvent;
import feature.group.GroupListener;

/**
 * Registered with a group window: when the window's group changes, the title bar's buttons are
 * brought up to date.
 */
class WindowStateListener implements GroupListener {
    final BladeTitleBar owner;

    WindowStateListener(BladeTitleBar owner) {
        this.owner = owner;
    }

    public void handleSelection(GroupEvent event) {
        this.owner.refreshState();
    }
}
