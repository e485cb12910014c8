package com.ib.chart.charting.axis;

import java.util.Arrays;

import javax.swing.BoundedRangeModel;

import org.jfree.data.Range;
import org.jfree.data.time.DateRange;

import com.ib.chart.charting.ChartContext;

import jutils.Disposer;

/**
 * Shows a window of a number of bars: the model's value is the first visible bar and its extent the
 * number shown. A refresh keeps the window at the last bar when it was there.
 */
public class BoundedRangeState implements RangeState, Disposer.Releasable {
	protected final TradingDayAxis axis;
	protected final BoundedRangeModel model;
	protected final ChartContext context;
	private final int size;
	private boolean applying;
	private long lower;
	private long upper;

	public BoundedRangeState(TradingDayAxis axis, BoundedRangeModel model, ChartContext context, int size) {
		this.axis = axis;
		this.model = model;
		this.context = context;
		this.size = size;
	}

	/** The bars to show; the context's current size when the state was made with 0. */
	protected int getSize() {
		return size > 0 ? size : context.getDefaultRangeSize();
	}

	public void refresh() {
		long[] times = context.getBarTimes();
		int n = times.length;
		int extent = Math.max(1, Math.min(getSize(), n));
		boolean atEnd = model.getValue() + model.getExtent() >= model.getMaximum() || model.getMaximum() == 0;
		int value = atEnd ? n - extent : Math.max(0, Math.min(model.getValue(), n - extent));
		model.setRangeProperties(Math.max(0, value), extent, 0, Math.max(n, extent), false);
		apply();
	}

	public void apply() {
		long[] times = context.getBarTimes();
		if (times.length == 0)
			return;
		int first = Math.max(0, Math.min(model.getValue(), times.length - 1));
		int last = Math.max(first, Math.min(times.length - 1, model.getValue() + model.getExtent() - 1));
		lower = times[first];
		upper = after(times[last], context.getBarMillis() * (1 + context.getRightEdgeBars()));
		set(lower, upper);
	}

	/** The time that lies the trading time after the time on the axis's trading calendar. */
	protected long after(long time, long millis) {
		return axis.getTimeline().toMillisecond(axis.getTimeline().toTimelineValue(time) + millis);
	}

	protected void set(long from, long to) {
		lower = from;
		upper = to;
		applying = true;
		try {
			axis.setRange(new DateRange(from, to), true, true);
		} finally {
			applying = false;
		}
	}

	/** A range set on the axis from elsewhere moves the window to the bars it shows. */
	public void applyRange(Range range) {
		if (applying)
			return;
		long[] times = context.getBarTimes();
		if (times.length == 0)
			return;
		int first = index(times, (long) range.getLowerBound());
		int last = index(times, (long) range.getUpperBound() - 1);
		model.setRangeProperties(first, Math.max(1, last - first + 1), 0, times.length, false);
		lower = (long) range.getLowerBound();
		upper = (long) range.getUpperBound();
	}

	private static int index(long[] times, long time) {
		int i = Arrays.binarySearch(times, time);
		return Math.max(0, Math.min(times.length - 1, i >= 0 ? i : -i - 2));
	}

	public long lowerValue() {
		return lower;
	}

	public long upperValue() {
		return upper;
	}

	public void release() {
	}
}
