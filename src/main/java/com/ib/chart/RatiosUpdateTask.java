package com.ib.chart;

import cybezo.settings.ChartWindowConfig;

import jclient.ClientConfig;

/**
 * Gives the chart configuration of the program.
 */
class RatiosUpdateTask {
	/** The program's chart window configuration (a new default one before the settings are read). */
	static ChartWindowConfig getDefaultConfig() {
		ClientConfig config = ClientConfig.getInstance();
		return config == null || config.getSettings() == null ? new ChartWindowConfig() : config.getSettings().getHmdsSettings().getChartWindowConfig();
	}
}
