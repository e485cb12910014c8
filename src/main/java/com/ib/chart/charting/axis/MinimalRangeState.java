package com.ib.chart.charting.axis;

import javax.swing.BoundedRangeModel;

import com.ib.chart.charting.ChartContext;

/**
 * Shows all bars of a chart that has fewer than fit, but at least the room of the default number of bars,
 * so a few bars are not stretched over the plot.
 */
public class MinimalRangeState extends BoundedRangeState {
	public MinimalRangeState(TradingDayAxis axis, BoundedRangeModel model, ChartContext context) {
		super(axis, model, context, Integer.MAX_VALUE);
	}

	public void apply() {
		long[] times = context.getBarTimes();
		if (times.length == 0)
			return;
		int room = Math.max(times.length, context.getDefaultRangeSize());
		set(times[0], after(times[times.length - 1], context.getBarMillis() * (room - times.length + 1 + context.getRightEdgeBars())));
	}
}
