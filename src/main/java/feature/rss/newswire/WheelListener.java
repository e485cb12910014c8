package feature.rss.newswire;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * A turn of the wheel scrolls other rows under the pointer: the window's cursor is put back until
 * the pointer moves over a headline again.
 */
class WheelListener implements MouseWheelListener {
	final NewsPanel owner;

	WheelListener(NewsPanel owner) {
		this.owner = owner;
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		if (owner.window != null) {
			owner.window.setCursor(owner.savedCursor);
		}
	}
}
