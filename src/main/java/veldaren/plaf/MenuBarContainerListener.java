package veldaren.plaf;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Watches the menu bar shown in the title bar: menus added later get the blade menu look too.
 */
class MenuBarContainerListener implements ContainerListener {
    final BladeTitleBar owner;

    MenuBarContainerListener(BladeTitleBar owner) {
        this.owner = owner;
    }

    public void componentAdded(ContainerEvent e) {
        BladeTitleBar.installMenuUIFor(this.owner);
        this.owner.revalidate();
    }

    public void componentRemoved(ContainerEvent e) {
        this.owner.revalidate();
    }
}
