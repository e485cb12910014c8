package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;

/**
 * Keeps the icons of a styled title-bar button at the height it was styled for: an icon set later
 * is scaled down like the first ones.
 */
class ButtonPropertyListener implements PropertyChangeListener {
    final AbstractButton button;
    final int height;

    ButtonPropertyListener(AbstractButton button, int height) {
        this.button = button;
        this.height = height;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if (AbstractButton.ICON_CHANGED_PROPERTY.equals(name)
                || AbstractButton.ROLLOVER_ICON_CHANGED_PROPERTY.equals(name)
                || AbstractButton.SELECTED_ICON_CHANGED_PROPERTY.equals(name)
                || AbstractButton.ROLLOVER_SELECTED_ICON_CHANGED_PROPERTY.equals(name)) {
            BladeTitleBar.scaleButtonIcons(this.button, this.height);
        }
    }
}
