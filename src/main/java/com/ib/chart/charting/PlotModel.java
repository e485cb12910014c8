package com.ib.chart.charting;

import solleza.settings.TimePeriod;

/**
 * What the plot of a chart shows: its bar size.
 */
public class PlotModel {
	private final TimePeriod barSize;

	public PlotModel(TimePeriod barSize) {
		this.barSize = barSize;
	}

	public TimePeriod getBarSize() {
		return barSize;
	}
}
