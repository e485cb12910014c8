package feature.rss.newswire;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * New or changed rows of the panel's model may need wider columns: a fit is asked for.
 */
class PanelModelListener implements TableModelListener {
	final NewsPanel owner;

	PanelModelListener(NewsPanel owner) {
		this.owner = owner;
	}

	public void tableChanged(TableModelEvent e) {
		owner.columnRefresh.trigger();
	}
}
