package com.ib.chart;

import belvalio.chart.ChartWindowSetting;

import cybezo.ChartLoader;

/**
 * Loads a chart definition into its window: the window takes the setting and restores its charts.
 */
class ChartLoaderImpl implements ChartLoader {
	final ChartWindow window;

	ChartLoaderImpl(ChartWindow window) {
		this.window = window;
	}

	public void load(ChartWindowSetting setting) {
		window.replaceSetting(setting, window.getRestoreCallback());
	}
}
