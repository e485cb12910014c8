package com.ib.chart.action;

import com.ib.chart.ChartFrame;

/**
 * Selects a subchart of a chart window by its number.
 */
public interface SubchartController {
	void selectSubchart(ChartFrame window, int index);
}
