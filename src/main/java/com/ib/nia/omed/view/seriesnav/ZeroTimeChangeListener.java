/*
 * Copies a zero time the user typed into the panel's yield curve model, which marks the model
 * modified.
 */
package com.ib.nia.omed.view.seriesnav;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A zero time the user entered goes into the model.
 */
class ZeroTimeChangeListener implements PropertyChangeListener {
	final LendingYieldPanel panel;

	ZeroTimeChangeListener(LendingYieldPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Skips values the panel writes itself while ready is false, and non-numbers such as null.
		if (panel.ready && evt.getNewValue() instanceof Number)
			LendingYieldPanel.modelOf(panel).setZeroTime(((Number) evt.getNewValue()).doubleValue());
	}
}
