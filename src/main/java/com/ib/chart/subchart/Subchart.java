package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

/**
 * One subchart of a window.
 */
public interface Subchart {
	ChartContainerPanel getChart();
}
