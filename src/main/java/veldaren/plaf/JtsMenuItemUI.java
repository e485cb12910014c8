package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Base menu item delegate of the look and feel.
 */
public class JtsMenuItemUI extends BasicMenuItemUI {

    /**
     * The standard mouse handling of a menu item, for a handler that adds to it.
     */
    MouseInputListener createDefaultMouseInputListener(JComponent c) {
        return super.createMouseInputListener(c);
    }
}
