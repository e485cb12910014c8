/*
 * Re-lays out the listened component whenever any of its ancestors is resized or moved, by handing
 * it to ComponentUtil.relayout.
 */
package veldaren.plaf;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

class AncestorBoundsListener implements HierarchyBoundsListener {

    @Override
    public void ancestorResized(HierarchyEvent e) {
        ComponentUtil.relayout(e.getComponent());
    }
    
    @Override
    public void ancestorMoved(HierarchyEvent e) {
        ComponentUtil.relayout(e.getComponent());
    }

}
