package com.ib.chart.charting.axis;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.jfree.chart.axis.Timeline;

/**
 * A timeline with suppressed periods (non-trading time): the timeline value of a time is the time minus
 * the suppressed time before it, so a date axis using it leaves the suppressed periods out. Periods are
 * half-open [start, end) in milliseconds.
 */
public abstract class TimeAxis implements Timeline, Serializable {
	private final long resolution;
	private long start = Long.MIN_VALUE;
	/** suppressed periods by start, merged and without overlap */
	private final TreeMap<Long, Long> suppressed = new TreeMap<Long, Long>();

	/** @param resolution the unit of the counted trading time, in milliseconds */
	protected TimeAxis(long resolution) {
		this.resolution = resolution;
	}

	/** The first time of the axis. */
	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getStartTime() {
		return start;
	}

	/** The milliseconds of one unit of counted trading time. */
	public long getScale() {
		return resolution;
	}

	/** Drops the suppressed periods. */
	protected void reset() {
		suppressed.clear();
	}

	public void destroy() {
		suppressed.clear();
	}

	/** The trading time from start to end, in units of the scale. */
	public long countTradingTime(long from, long to) {
		if (to <= from)
			return 0;
		return (to - from - suppressedBetween(from, to)) / resolution;
	}

	/** Leaves out the day that starts at the time. */
	public void suppressDay(long dayStart) {
		suppressPeriod(dayStart, dayStart + 86400000L);
	}

	/** Leaves out [from, to); it is merged with the periods it touches. */
	public synchronized void suppressPeriod(long from, long to) {
		if (to <= from)
			return;
		Map.Entry<Long, Long> before = suppressed.floorEntry(from);
		if (before != null && before.getValue() >= from) {
			from = before.getKey();
			to = Math.max(to, before.getValue());
			suppressed.remove(before.getKey());
		}
		Map.Entry<Long, Long> next;
		while ((next = suppressed.ceilingEntry(from)) != null && next.getKey() <= to) {
			to = Math.max(to, next.getValue());
			suppressed.remove(next.getKey());
		}
		suppressed.put(from, to);
	}

	/** The suppressed time within [from, to). */
	public synchronized long suppressedBetween(long from, long to) {
		long sum = 0;
		for (Map.Entry<Long, Long> e : suppressed.entrySet()) {
			if (e.getKey() >= to)
				break;
			long s = Math.max(from, e.getKey()), end = Math.min(to, e.getValue());
			if (end > s)
				sum += end - s;
		}
		return sum;
	}

	/** Whether the time lies in a suppressed period. */
	public synchronized boolean isSuppressed(long time) {
		Map.Entry<Long, Long> e = suppressed.floorEntry(time);
		return e != null && time < e.getValue();
	}

	public synchronized long toTimelineValue(long millisecond) {
		return millisecond - suppressedBetween(Long.MIN_VALUE, millisecond);
	}

	public long toTimelineValue(Date date) {
		return toTimelineValue(date.getTime());
	}

	/** The first time whose timeline value is the value: a suppressed period maps to its end. */
	public synchronized long toMillisecond(long timelineValue) {
		long shift = 0;
		for (Map.Entry<Long, Long> e : suppressed.entrySet()) {
			if (timelineValue + shift < e.getKey())
				break;
			shift += e.getValue() - e.getKey();
		}
		return timelineValue + shift;
	}

	public boolean containsDomainValue(long millisecond) {
		return !isSuppressed(millisecond);
	}

	public boolean containsDomainValue(Date date) {
		return containsDomainValue(date.getTime());
	}

	public boolean containsDomainRange(long from, long to) {
		return containsDomainValue(from) && containsDomainValue(to) && suppressedBetween(from, to) == 0;
	}

	public boolean containsDomainRange(Date from, Date to) {
		return containsDomainRange(from.getTime(), to.getTime());
	}
}
