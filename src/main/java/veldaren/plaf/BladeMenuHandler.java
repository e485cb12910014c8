package veldaren.plaf;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.event.MouseInputListener;

/**
 * Mouse handling of a title-bar menu: the standard handling, plus the rollover state that the
 * hover colours are painted from, while rollover is enabled on the delegate.
 */
class BladeMenuHandler implements MouseInputListener {
    final BladeMenuUI ui;
    private final MouseInputListener standard;

    BladeMenuHandler(BladeMenuUI ui, Object unused) {
        this.ui = ui;
        this.standard = ui.createDefaultMouseInputListener(BladeMenuUI.getMenuItemOf(ui));
    }

    private void setRollover(boolean rollover) {
        if (BladeMenuUI.isRolloverEnabled(this.ui)) {
            JMenuItem item = BladeMenuUI.getItemOf(this.ui);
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
