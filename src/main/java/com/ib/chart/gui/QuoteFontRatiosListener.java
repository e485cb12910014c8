package com.ib.chart.gui;

/**
 * The key of the quote zone font.
 */
class QuoteFontRatiosListener implements RatiosListener {
	public String getFontName() {
		return "QuoteZone";
	}
}
