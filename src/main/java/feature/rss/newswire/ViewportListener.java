package feature.rss.newswire;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Rows that scroll into view may need wider columns: a fit is asked for.
 */
class ViewportListener implements ChangeListener {
	final NewsPanel owner;

	ViewportListener(NewsPanel owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		owner.columnRefresh.trigger();
	}
}
