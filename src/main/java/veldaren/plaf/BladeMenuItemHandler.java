/*
 * Wraps the standard mouse listener of a menu item and forwards every mouse event to it unchanged.
 * On enter and exit it also sets the item model's rollover flag to true or false and repaints the
 * item, but only while the supplied check says rollover is enabled. The first constructor takes
 * all of its pieces from a BladeMenuItemUI delegate; the second takes them directly, so another
 * delegate can reuse this handling.
 */
package veldaren.plaf;

import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JMenuItem;
import javax.swing.event.MouseInputListener;

/**
 * Mouse handling of a title-bar menu item (and, through BladeMenuHandler, of a menu): the standard
 * handling, plus the rollover state that the hover colours are painted from, while rollover is
 * enabled on the delegate.
 */
class BladeMenuItemHandler implements MouseInputListener {
    private final MouseInputListener standard;
    private final JMenuItem item;
    private final BooleanSupplier rolloverEnabled;

    BladeMenuItemHandler(BladeMenuItemUI ui, Object unused) {
        this(ui.createDefaultMouseInputListener(BladeMenuItemUI.getMenuItemOf(ui)), BladeMenuItemUI.getItemOf(ui),
                () -> BladeMenuItemUI.isRolloverEnabled(ui));
    }

    BladeMenuItemHandler(MouseInputListener standard, JMenuItem item, BooleanSupplier rolloverEnabled) {
        this.standard = standard;
        this.item = item;
        this.rolloverEnabled = rolloverEnabled;
    }

    /**
     * The check is asked again on each enter and exit, so turning rollover on or off on the
     * delegate takes effect at the next event; while it is off, the model's rollover flag is left
     * as it is.
     */
    private void setRollover(boolean rollover) {
        if (this.rolloverEnabled.getAsBoolean()) {
            item.getModel().setRollover(rollover);
            item.repaint();
        }
    }

    public void mouseEntered(MouseEvent e) {
        // The standard handling runs first and the rollover flag is set after it.
        this.standard.mouseEntered(e);
        setRollover(true);
    }

    public void mouseExited(MouseEvent e) {
        this.standard.mouseExited(e);
        setRollover(false);
    }

    public void mouseClicked(MouseEvent e) {
        this.standard.mouseClicked(e);
    }

    public void mousePressed(MouseEvent e) {
        this.standard.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e) {
        this.standard.mouseReleased(e);
    }

    public void mouseDragged(MouseEvent e) {
        this.standard.mouseDragged(e);
    }

    public void mouseMoved(MouseEvent e) {
        this.standard.mouseMoved(e);
    }
}
