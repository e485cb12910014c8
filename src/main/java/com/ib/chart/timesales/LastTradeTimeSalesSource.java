/*
 * Supplies a row's last-trade time as the primary key and its last-trade sequence as the secondary
 * key for the base source, which gets null.
 */
package com.ib.chart.timesales;

class LastTradeTimeSalesSource extends AbstractTimeSalesSource {
	
	final TimeSalesModel source;
	
	LastTradeTimeSalesSource(TimeSalesModel source) {
		super(null);
		this.source = source;
	}
	
	@Override
	protected long getPrimaryKey(TimeSalesRow row) {
		return row.getLastTime();
	}
		
	@Override
	protected long getSecondaryKey(TimeSalesRow row) {
		return row.getLastSequence();
	}
	
}
