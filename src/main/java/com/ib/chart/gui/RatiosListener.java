package com.ib.chart.gui;

/**
 * A key of a chart font whose size can change (ChartSettingsStore.fireFontChanged).
 */
public interface RatiosListener {
	/** The name of the font the key stands for. */
	String getFontName();
}
