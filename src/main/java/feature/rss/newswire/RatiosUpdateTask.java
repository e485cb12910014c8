package feature.rss.newswire;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import feature.rss.NewsItem;

/**
 * Watches the pointer everywhere: over a headline of the panel's table the window shows the hand
 * cursor, elsewhere the cursor it had.
 */
class RatiosUpdateTask implements AWTEventListener {
	final NewsPanel owner;

	RatiosUpdateTask(NewsPanel owner) {
		this.owner = owner;
	}

	public void eventDispatched(AWTEvent event) {
		if (!(event instanceof MouseEvent) || owner.window == null || !owner.table.isShowing()) {
			return;
		}
		MouseEvent e = (MouseEvent) event;
		boolean overItem = false;
		if (e.getComponent() == owner.table) {
			Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), owner.table);
			int row = owner.table.rowAtPoint(p);
			Object item = row < 0 ? null : owner.model.getCell(owner.table.convertRowIndexToModel(row), -1);
			overItem = item instanceof NewsItem && !((NewsItem) item).isPlaceholder();
		}
		owner.window.setCursor(overItem ? NewsPanel.HAND_CURSOR : owner.savedCursor);
	}
}
