package com.ib.chart;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Builds the File menu of a chart window each time it opens, so it lists the present templates.
 */
class FileMenuListener implements MenuListener {
	final ChartWindow window;

	FileMenuListener(ChartWindow window) {
		this.window = window;
	}

	public void menuSelected(MenuEvent e) {
		window.buildFileMenu();
	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
