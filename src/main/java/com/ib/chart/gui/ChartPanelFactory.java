package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;

/**
 * Makes the subchart panels of chart windows.
 */
public class ChartPanelFactory {
	public static ChartContainerPanel create(TwsChartSettings settings, ChartWindow window) {
		return new ChartContainerPanel(settings, window);
	}
}
