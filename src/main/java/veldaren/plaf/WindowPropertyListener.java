package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the window of a decorated root pane: a new icon is fitted again, and a new title or
 * resizable state shows in the title bar.
 */
class WindowPropertyListener implements PropertyChangeListener {
    final BladeRootPaneUI ui;

    WindowPropertyListener(BladeRootPaneUI ui, Object unused) {
        this.ui = ui;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("iconImage".equals(name)) {
            ui.refresh();
        }
        if ("iconImage".equals(name) || "title".equals(name) || "resizable".equals(name)) {
            BladeTitleBar titleBar = ui.getRootContent();
            if (titleBar != null) {
                titleBar.refreshState();
            }
            ui.repaintFrame();
        }
    }
}
