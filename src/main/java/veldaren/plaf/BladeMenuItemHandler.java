package veldaren.plaf;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.event.MouseInputListener;

/**
 * Mouse handling of a title-bar menu item: the standard handling, plus the rollover state that the
 * hover colours are painted from, while rollover is enabled on the delegate.
 */
class BladeMenuItemHandler implements MouseInputListener {
    final BladeMenuItemUI ui;
    private final MouseInputListener standard;

    BladeMenuItemHandler(BladeMenuItemUI ui, Object unused) {
        this.ui = ui;
        this.standard = ui.createDefaultMouseInputListener(BladeMenuItemUI.getMenuItemOf(ui));
    }

    private void setRollover(boolean rollover) {
        if (BladeMenuItemUI.isRolloverEnabled(this.ui)) {
            JMenuItem item = BladeMenuItemUI.getItemOf(this.ui);
            item.getModel().setRollover(rollover);
            item.repaint();
        }
    }

    public void mouseEntered(MouseEvent e) {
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
