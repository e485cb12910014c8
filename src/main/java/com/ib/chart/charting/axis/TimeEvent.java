package com.ib.chart.charting.axis;

/**
 * An open or a close of trading: its time, and the date (day key) it belongs to. Events sort by time, a
 * close before an open at the same time.
 */
public class TimeEvent implements Comparable {
	private final long date;
	private final long time;
	private final boolean open;

	public TimeEvent(long date, long time, boolean open) {
		this.date = date;
		this.time = time;
		this.open = open;
	}

	public long getDate() {
		return date;
	}

	public long getTime() {
		return time;
	}

	public boolean isOpen() {
		return open;
	}

	public int compareTo(Object o) {
		TimeEvent other = (TimeEvent) o;
		int c = Long.compare(time, other.time);
		return c != 0 ? c : Boolean.compare(open, other.open);
	}

	public String toString() {
		return (open ? "open " : "close ") + time;
	}
}
