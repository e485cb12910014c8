/*
 * Supplies a row's bid time as the primary key and its ask time as the secondary key for the base
 * source, which gets null.
 */
package com.ib.chart.timesales;

class BidAskTimeSalesSource extends AbstractTimeSalesSource {
	final TimeSalesModel source;

	BidAskTimeSalesSource(TimeSalesModel source) {
		super(null);
		this.source = source;
	}

	@Override
	protected long getPrimaryKey(TimeSalesRow row) {
		return row.getBidTime();
	}

	@Override
	protected long getSecondaryKey(TimeSalesRow row) {
		return row.getAskTime();
	}

}
