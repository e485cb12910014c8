package com.ib.nia.omed.view.seriesnav;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A value the user entered in the lending yield field goes into the model's rate; values that
 * the panel writes itself (not ready) are left alone.
 */
class RateChangeListener implements PropertyChangeListener {
	final LendingYieldPanel panel;

	RateChangeListener(LendingYieldPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (panel.ready && evt.getNewValue() instanceof Number)
			LendingYieldPanel.modelOf(panel).setRate(((Number) evt.getNewValue()).doubleValue());
	}
}
