package com.ib.chart.settings.gui;

/**
 * Holds the leftover switch of the settings dialogs' branch tests; it stays 0.
 */
class WindowStateListener {
	static int switchKey;
}
