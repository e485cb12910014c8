package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * Base menu delegate of the look and feel.
 */
public class JtsMenuUI extends BasicMenuUI {

    /**
     * The standard mouse handling of a menu (opening, selection), for a handler that adds to it.
     */
    MouseInputListener createDefaultMouseInputListener(JComponent c) {
        return super.createMouseInputListener(c);
    }
}
