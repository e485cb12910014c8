package com.ib.chart.charting;

import com.ib.chart.charting.axis.TradingDayAxis;

/**
 * The time axis of a chart with the time length of one bar.
 */
public class DomainInfo {
	private final TradingDayAxis axis;
	private final long barWidth;

	public DomainInfo(TradingDayAxis axis, long barWidth) {
		this.axis = axis;
		this.barWidth = barWidth;
	}

	/** The time one bar takes, in milliseconds. */
	public long getBarWidth() {
		return barWidth;
	}
}
