package com.ib.chart.charting.axis;

import java.util.concurrent.Callable;

/**
 * Counts the trading time of an axis without its cache, for the cache.
 */
class SuperBoundCallable implements Callable<Long> {
	private final TradingCalendarAxis axis;
	private final long start;
	private final long end;

	SuperBoundCallable(TradingCalendarAxis axis, long start, long end) {
		this.axis = axis;
		this.start = start;
		this.end = end;
	}

	public Long call() {
		return TradingCalendarAxis.countUncached(axis, start, end);
	}
}
