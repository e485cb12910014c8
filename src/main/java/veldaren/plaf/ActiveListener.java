package veldaren.plaf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Tells JtsRootPaneUI when its window becomes active or inactive, so that the border and title are
 * painted in the matching colour.
 */
class ActiveListener extends WindowAdapter {
    final JtsRootPaneUI ui;

    ActiveListener(JtsRootPaneUI ui, Object unused) {
        this.ui = ui;
    }

    private void setActive(boolean active) {
        JtsRootPaneUI.setActiveOf(ui, active);
        ui.repaintBorders();
    }

    @Override
    public void windowActivated(WindowEvent e) {
        setActive(true);
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        setActive(false);
    }
}
