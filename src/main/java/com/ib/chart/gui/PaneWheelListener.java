package com.ib.chart.gui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Scrolls a locked axis pane with the mouse wheel.
 */
class PaneWheelListener implements MouseWheelListener {
	final LockablePane owner;

	PaneWheelListener(LockablePane owner) {
		this.owner = owner;
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		if (LockablePane.isLocked(owner))
			owner.scroll(0, e.getWheelRotation() * owner.getScrollStep());
	}
}
