package veldaren.plaf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Tells a decorated root pane when its window becomes active or inactive, so that the border is
 * painted in the matching colour, and brings the title bar up to date.
 */
class WindowActiveListener extends WindowAdapter {
    final BladeRootPaneUI ui;

    WindowActiveListener(BladeRootPaneUI ui, Object unused) {
        this.ui = ui;
    }

    private void setActive(boolean active) {
        BladeRootPaneUI.setActiveState(ui, active);
        BladeTitleBar titleBar = ui.getRootContent();
        if (titleBar != null) {
            titleBar.refreshState();
        }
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
