/*
 * Swing change listener that forwards every change event to its view's onConfigChanged, ignoring
 * the event's contents.
 */
package portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ConfigChangeListener implements ChangeListener {
    ConfigChangeListener(PortfolioView owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        owner.onConfigChanged();
    }

    final PortfolioView owner;
}
