package com.ib.chart.charting;

/**
 * The time axis of a chart with the time length of one bar.
 */
public class DomainInfo {
	private final long barWidth;

	public DomainInfo(com.ib.chart.charting.axis.TradingDayAxis axis, long barWidth) {
		this.barWidth = barWidth;
	}

	/** The time one bar takes, in milliseconds. */
	public long getBarWidth() {
		return barWidth;
	}
}
