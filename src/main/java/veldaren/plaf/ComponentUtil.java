package veldaren.plaf;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Keeps components laid out while their ancestors move, resize or show: AncestorBoundsListener and
 * HierarchyVisibilityListener report to it.
 */
class ComponentUtil {
    private static final ComponentUtil INSTANCE = new ComponentUtil();

    /**
     * Lays the component out again and repaints it.
     */
    static void relayout(Component c) {
        if (c instanceof JComponent) {
            ((JComponent) c).revalidate();
        } else {
            c.invalidate();
        }
        c.repaint();
    }

    /**
     * A component that has just become showing is refreshed once the pending events are done.
     */
    static void onShowingChanged(Component c) {
        if (c.isShowing()) {
            SwingUtilities.invokeLater(new ComponentRunnable(INSTANCE, c));
        }
    }

    static void refreshComponent(ComponentUtil owner, Component c) {
        relayout(c);
    }
}
