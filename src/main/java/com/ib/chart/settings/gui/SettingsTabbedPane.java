package com.ib.chart.settings.gui;

import veldaren.TwsTabbedPane;

/**
 * The tabs of the chart settings dialog: one per pane.
 */
class SettingsTabbedPane extends TwsTabbedPane {
	private final ChartSettingsWindow dialog;

	SettingsTabbedPane(ChartSettingsWindow dialog) {
		this.dialog = dialog;
	}

	ChartSettingsWindow getDialog() {
		return dialog;
	}
}
