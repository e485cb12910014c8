package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.settings.gui.SettingsListener;

/**
 * Applies the settings a chart settings dialog made to its chart.
 */
class ChartSettingsListener implements SettingsListener {
	final ChartContainerPanel owner;

	ChartSettingsListener(ChartContainerPanel owner) {
		this.owner = owner;
	}

	public void onSettingsChanged(TwsChartSettings settings) {
		owner.applySettings(settings);
	}
}
