package com.ib.nia.omed.view.seriesnav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset button: the panel goes back to the applied curve and applies it.
 */
class ResetListener implements ActionListener {
	final LendingYieldPanel panel;

	ResetListener(LendingYieldPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		LendingYieldPanel.onReset(panel);
	}
}
