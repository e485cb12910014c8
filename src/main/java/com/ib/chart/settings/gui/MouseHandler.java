package com.ib.chart.settings.gui;

import solleza.settings.SettingsChange;

/**
 * Hears that a chart setting changed.
 */
interface MouseHandler {
	void onSettingsChanged(SettingsChange change);
}
