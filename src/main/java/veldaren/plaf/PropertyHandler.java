package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the window of a root pane that JtsRootPaneUI decorates: a new title, icon or resizable
 * state shows in the title area.
 */
class PropertyHandler implements PropertyChangeListener {
    final JtsRootPaneUI ui;

    PropertyHandler(JtsRootPaneUI ui, Object unused) {
        this.ui = ui;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("title".equals(name) || "iconImage".equals(name) || "resizable".equals(name)) {
            ui.refresh();
        }
    }
}
