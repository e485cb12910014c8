package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;

/**
 * A subchart as its tab sees it: its settings (whose title names it) and its contract.
 */
public interface ChartView {
	TwsChartSettings getChartSetting();

	ContractHolder getContractHolder();
}
