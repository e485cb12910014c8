package com.ib.chart.charting.gui;

/**
 * The times of a time axis: its range, the right edge of the data, and offsets (milliseconds from the
 * minimum time, as pixels at the axis' scale) to times and back.
 */
public class TimeAxisData {
	private long minTime;
	private long maxTime;
	private long rightTime;
	private String longestLabel = "00/00 00:00";

	public void setRange(long minTime, long maxTime, long rightTime) {
		this.minTime = minTime;
		this.maxTime = maxTime;
		this.rightTime = rightTime;
	}

	public long getMinTime() { return minTime; }
	public long getMaxTime() { return maxTime; }
	public long getRightTime() { return rightTime; }
	public boolean hasData() { return maxTime > minTime; }
	public String getLongestLabel() { return longestLabel; }

	/** Whether the offset lies within the data. */
	public boolean contains(int offset) {
		return offset >= 0 && minTime + offset <= maxTime;
	}

	public long toOffset(long time) { return time - minTime; }
	public long toTime(long offset) { return minTime + offset; }
}
