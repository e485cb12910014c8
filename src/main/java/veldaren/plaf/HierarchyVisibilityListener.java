/*
 * Reacts only to events that carry the SHOWING_CHANGED bit, forwarding the component whose showing
 * state changed to ComponentUtil.onShowingChanged.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class HierarchyVisibilityListener implements HierarchyListener {

    @Override
    public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0) return;
        Component comp = e.getComponent();
        ComponentUtil.onShowingChanged(comp);
    }
}
