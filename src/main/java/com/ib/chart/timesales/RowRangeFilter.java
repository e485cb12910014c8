/*
 * Finds one target row in a pass: when MODE is 0 it accepts only the first row whose time equals
 * the target and that the optional matcher approves, storing it as first. Rows before that match
 * with time at or before the target are kept as last but rejected, and nothing changes after the
 * match. Example: target 1000, rows at 900, 950 and a matching 1000 give last = the 950 row and
 * first = the 1000 row.
 */
package com.ib.chart.timesales;

import jtable.basic.TableContext;

class RowRangeFilter implements TimeSalesRangeFilter {
	private final long time;
	private TimeSalesRow first;
	private TimeSalesRow last;
	private final RowMatcher filter;

	@Override
	public TimeSalesRow getFirst() {
		return first;
	}

	@Override
	public TimeSalesRow getLast() {
		return last;
	}

	public RowRangeFilter(long time, RowMatcher filter) {
		this.time = time;
		this.filter = filter;
	}

	/**
	 * Accepts only the matching row; earlier rows are remembered as last but not accepted.
	 */
	@Override
	public boolean accept(TableContext context, TimeSalesRow row, Object filterObject) {
		boolean accepted = false;
		boolean matched = matchesFilter( row);
		if (TimeSalesRow.MODE == 0) {
			if (matched) {
				first = row;
				accepted = true;
				return accepted;
			}
			matched = isInRange( row);
		}
		if (TimeSalesRow.MODE != 0) {
			return matched;
		}
		if (matched) {
			last = row;
		}
		return accepted;
	}

	private boolean isInRange(TimeSalesRow row) {
		TimeSalesRow current = first;
		if (TimeSalesRow.MODE == 0) {
			if (current != null) {
				return false;
			}
			current = row;
		}
		return current.getTime() <= time;
	}

	/**
	 * A null matcher approves any row at exactly the target time.
	 */
	private boolean matchesFilter(TimeSalesRow row) {
		if (TimeSalesRow.MODE == 0) {
			if (first != null) {
				return false;
			}
		}
		if (TimeSalesRow.MODE == 0) {
			if (time != row.getTime()) {
				return false;
			}
		}
		if (TimeSalesRow.MODE == 0) {
			if (filter == null) {
				return true;
			}
		}
		return filter.matches( row);
	}
}
