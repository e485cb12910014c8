package com.ib.chart;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import com.ib.chart.charting.ChartraDataPanel;
import com.ib.chart.gui.ChartSubchart;

/**
 * A chart window as the chart actions see it: its active subchart, drawn chart and settings.
 */
public interface ChartFrame {
	ChartSubchart getActiveChartModel();

	ChartraDataPanel getChartPanel();

	TwsChartSettings getChartSettings();

	ChartWindowSetting getChartWindowSetting();

	/** Brings the window's parts up to date with its settings. */
	void refreshWindow();

	void onShowTrades();
}
