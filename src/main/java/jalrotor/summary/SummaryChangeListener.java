/*
 * Passes every Swing change event to the summary view's handleChange; the event itself is not
 * used.
 */
package jalrotor.summary;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the summary view.
 *
 */
class SummaryChangeListener implements ChangeListener {

	final SummaryView view;

	SummaryChangeListener(SummaryView view) {
		this.view = view;
	}

	
    public void stateChanged(ChangeEvent evt) {
        view.handleChange();
    }
}
