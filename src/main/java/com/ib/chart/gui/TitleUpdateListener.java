package com.ib.chart.gui;

import jutils.PropertyListener;

/**
 * Updates the title of a chart frame using the title of its primary chart.
 */
final class TitleUpdateListener implements PropertyListener {
	final ChartFrame window;

	private TitleUpdateListener(ChartFrame window) {
		this.window = window;
	}

	public void updateTitle(ChartContainerPanel chart) {
		// The chart argument is ignored. Any title change sets the window title from the primary
		// chart.
		window.setTitle(ChartFrame.getPrimaryChart(window).getChartSettings()
				.getTitle());
	}

	public void propertyChanged(Object source) {
		updateTitle((ChartContainerPanel) source);
	}

	/**
	 * The token is unused; it only selects this package-level constructor.
	 */
	TitleUpdateListener(ChartFrame window, AccessToken token) {
		this(window);
	}
}
