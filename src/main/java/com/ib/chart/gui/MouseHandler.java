/*
 * A close action whose icon and tooltip come from the caller.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;

import trader.action.CloseAction;
import trader.common.IconSet;

/**
 * Dismisses the error message of a chart.
 */
class MouseHandler extends CloseAction {
	final ChartContainerPanel owner;

	MouseHandler(ChartContainerPanel owner, String tooltip, IconSet icon) {
		super();
		this.owner = owner;
		putValue(SMALL_ICON, icon);
		putValue(SHORT_DESCRIPTION, tooltip);
	}

	public void actionPerformed(ActionEvent e) {
		// Passing a null message clears the chart's error strip.
		owner.showError(null, null);
	}
}
