package com.ib.chart.gui;

/**
 * A frame of charts whose title follows its primary chart.
 */
public interface ChartFrame {
	void setTitle(String title);

	/** The chart the frame's title comes from. */
	ChartContainerPanel getPrimaryChart();

	static ChartContainerPanel getPrimaryChart(ChartFrame frame) {
		return frame.getPrimaryChart();
	}
}
