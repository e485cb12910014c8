package com.ib.chart.settings.gui;

import belvalio.chart.TwsChartSettings;

/**
 * Hears the settings a chart settings dialog made.
 */
public interface SettingsListener {
	void onSettingsChanged(TwsChartSettings settings);
}
