/*
 * Callback with no methods of its own; TorleRelManager uses one instance when adding and removing
 * tick tags.
 */
package torlerel;

import jclient.TagSubscriber;
import jclient.record.TagListener;

class EmptyListener implements TagListener, TagSubscriber {
	private EmptyListener() {
	}

	EmptyListener(AccessMarker accessMarker) {
		this();
	}
}
