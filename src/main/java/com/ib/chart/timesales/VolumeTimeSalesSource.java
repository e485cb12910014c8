/*
 * Supplies a row's volume time as the primary key and its volume sequence as the secondary key for
 * the base source, which gets null.
 */
package com.ib.chart.timesales;

class VolumeTimeSalesSource extends AbstractTimeSalesSource {
	
	final TimeSalesModel source;
	
	VolumeTimeSalesSource(TimeSalesModel source) {
		super(null);
		this.source = source;
	}

	@Override
	protected long getPrimaryKey(TimeSalesRow row) {
		return row.getVolumeTime();
	}
	
	@Override
	protected long getSecondaryKey(TimeSalesRow row) {
		return row.getVolumeSequence();
	}


}
