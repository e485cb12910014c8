package com.ib.nia.omed.view.seriesnav;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The edited rate goes into the model's rate, and the day-0 field shows it too.
 */
class SecondRateChangeListener implements PropertyChangeListener {
	final LendingYieldPanel panel;

	SecondRateChangeListener(LendingYieldPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (panel.ready && evt.getNewValue() instanceof Number) {
			LendingYieldPanel.modelOf(panel).setRate(((Number) evt.getNewValue()).doubleValue());
			panel.ready = false;
			try {
				LendingYieldPanel.lendingYieldFieldOf(panel).setValue(evt.getNewValue());
			} finally {
				panel.ready = true;
			}
		}
	}
}
