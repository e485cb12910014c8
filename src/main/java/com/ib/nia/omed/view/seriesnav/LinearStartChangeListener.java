package com.ib.nia.omed.view.seriesnav;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A linear start time the user entered goes into the model.
 */
class LinearStartChangeListener implements PropertyChangeListener {
	final LendingYieldPanel panel;

	LinearStartChangeListener(LendingYieldPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (panel.ready && evt.getNewValue() instanceof Number)
			LendingYieldPanel.modelOf(panel).setLinearStartTime(((Number) evt.getNewValue()).doubleValue());
	}
}
