package com.ib.chart.gui;

/**
 * The key of the axis label font.
 */
class AxisFontRatiosListener implements RatiosListener {
	public String getFontName() {
		return "AxisLabel";
	}
}
