/*
 * Any adjustment value change, whatever its source, triggers a full repaint of the owning editor's
 * table, fetched through a static accessor.
 */
package veldaren.table;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Repaint the table on scroll.
 */
class ScrollRepaintListener implements AdjustmentListener {
	final DestinationEditor owner;

	ScrollRepaintListener(DestinationEditor anOwner) {
		owner = anOwner;
	}

	public void adjustmentValueChanged(AdjustmentEvent anEvnt) {
		DestinationEditor.getTable(owner).repaint();
	}
}
