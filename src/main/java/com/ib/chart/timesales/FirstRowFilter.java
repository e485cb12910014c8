/*
 * Passes each row by its own accepted flag and, when MODE is 0, keeps the latest accepted row,
 * reported as both first and last.
 */
package com.ib.chart.timesales;

import jtable.basic.TableContext;

class FirstRowFilter implements TimeSalesRangeFilter {
	private TimeSalesRow first;

	@Override
	public TimeSalesRow getFirst() {
		return first;
	}

	@Override
	public TimeSalesRow getLast() {
		return first;
	}

	@Override
	public boolean accept(TableContext context, TimeSalesRow row, Object filterObject) {
		boolean accepted = row.isAccepted();
		if (TimeSalesRow.MODE == 0) {
			if (accepted) {
				first = row;
			}
		}
		return accepted;
	}
}
