package com.ib.chart;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a chart window when its title bar asks.
 */
class ChartWindowCloseListener extends WindowAdapter {
	final ChartWindow window;

	ChartWindowCloseListener(ChartWindow window) {
		this.window = window;
	}

	public void windowClosing(WindowEvent e) {
		window.onExit();
	}
}
