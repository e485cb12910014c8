package jclient;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the panel when Moody's ratings change and the ratings are enabled
 */
class MoodyRatingsListener implements PropertyChangeListener {
    final RatingsPanel panel;

    MoodyRatingsListener(RatingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Refreshes only for this property, and only while ratings are enabled in the model's
        // settings.
        if (evt.getPropertyName() == "MOODY_RATINGS" && RatingsPanel.getModel(this.panel).getSettings().getRatings().isEnabled()) {
            this.panel.refresh();
        }
    }
}
