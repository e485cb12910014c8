package com.ib.nia.omed.view.seriesnav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply button and Enter in a field: the panel applies its curve.
 */
class ApplyListener implements ActionListener {
	final LendingYieldPanel panel;

	ApplyListener(LendingYieldPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		LendingYieldPanel.onApply(panel);
	}
}
