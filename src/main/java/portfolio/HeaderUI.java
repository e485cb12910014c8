/*
 * Header UI for a RowTableHeader that replaces the basic mouse listener with a HeaderMouseHandler
 * built around this UI.
 */
package portfolio;

import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableHeaderUI;

class HeaderUI extends BasicTableHeaderUI {
    HeaderUI(RowTableHeader owner) {
        this.owner = owner;
    }

    @Override
    protected MouseInputListener createMouseInputListener() {
        return new HeaderMouseHandler(this);
    }

    final RowTableHeader owner;
}
