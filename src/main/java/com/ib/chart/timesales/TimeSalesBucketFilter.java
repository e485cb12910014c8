/*
 * Groups rows of one kind (trade rows when side is true, the others when false) into one-second
 * buckets, and when MODE is 0 carries the latest valid bid and ask from row to row without
 * resetting them. Entering a new second flushes the previous bucket: once both prices have been
 * seen, the mid (bid + ask) / 2, e.g. 10.1 for 10.0 and 10.2, is written to that bucket's last
 * priced row, and onBucket gets the row if its mid changed. Rows of the other kind are rejected.
 */
package com.ib.chart.timesales;

import jtable.basic.TableContext;

class TimeSalesBucketFilter implements TimeSalesFilter {
	/**
	 * Double.MAX_VALUE marks a price not seen yet.
	 */
	private double bid = Double.MAX_VALUE;
	private double ask = Double.MAX_VALUE;
	private long bucket;
	private boolean side;
	private TimeSalesRow last;

	TimeSalesBucketFilter( boolean side) {
		this.side = side;
	}

	@Override
	public boolean accept(TableContext context, TimeSalesRow row, Object filterObject) {
		boolean included = row.isTrade();
		if (TimeSalesRow.MODE == 0) {
			if (included == side) {
				long when = row.getTime() / 1000;
				if (when != bucket) {
					flushBucket(when);
				}
				double bid = row.getBid();
				if (TimeSalesRow.MODE == 0) {
					if (bid != Double.MAX_VALUE) {
						this.bid = bid;
						last = row;
					}
				}
				double ask = row.getAsk();
				if (TimeSalesRow.MODE == 0) {
					if (ask != Double.MAX_VALUE) {
						this.ask = ask;
						last = row;
					}
				}
				return true;
			}
			included = false;
		}
		return included;
	}

	private void flushBucket( long when) {
		if (TimeSalesRow.MODE == 0) {
			if (bid != Double.MAX_VALUE) {
				if (TimeSalesRow.MODE == 0) {
					if (ask != Double.MAX_VALUE) {
						if (TimeSalesRow.MODE == 0) {
							if (last != null) {
								double mid = (bid + ask) / 2;
								double prevMid = last.getMid();
								last.setMid( mid);
								if (TimeSalesRow.MODE == 0) {
									if (mid != prevMid) {
										onBucket( last);
									}
								}
							}
							bucket = when;
						}
					} else {
						bucket = when;
					}
				}
			} else {
				bucket = when;
			}
		}
		last = null;
	}

	protected void onBucket(TimeSalesRow row) {
	}

	/**
	 * Flushes the pending bucket, which otherwise is only flushed when a row from a later second
	 * arrives.
	 */
	public void flush() {
		flushBucket( 0);
	}
}
