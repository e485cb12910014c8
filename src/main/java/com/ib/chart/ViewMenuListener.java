package com.ib.chart;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Builds the View menu of a chart window each time it opens, so its check marks follow the active chart.
 */
class ViewMenuListener implements MenuListener {
	final ChartWindow window;

	ViewMenuListener(ChartWindow window) {
		this.window = window;
	}

	public void menuSelected(MenuEvent e) {
		ChartWindow.rebuildViewMenuOf(window);
	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
