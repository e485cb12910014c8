/*
 * Holds a requested time span as start and end millis plus a cumulative flag, all fixed at
 * construction, and mutable first and last seen times that start at 0.
 */
package com.ib.chart.timesales;

public class TimeSalesRange {
	private final long start;
	private final long end;
	private final boolean cumulative;
	private long firstSeen;
	private long lastSeen;

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	public boolean isCumulative() {
		return cumulative;
	}

	public long getLastSeen() {
		return lastSeen;
	}

	public long getFirstSeen() {
		return firstSeen;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	public void setFirstSeen(long firstSeen) {
		this.firstSeen = firstSeen;
	}


	/**
	 * append becomes cumulative, which the chart builder maps to APPEND queries.
	 */
	public TimeSalesRange(long start, long end, boolean append) {
		this.start = start;
		this.end = end;
		cumulative = append;
	}
}
