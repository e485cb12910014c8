package com.ib.chart.gui;

/**
 * What is drawn over a chart window's charts: shown or not.
 */
public class ChartOverlay {
	private boolean visible;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
