/*
 * Shows every bar: refresh cuts the size of Integer.MAX_VALUE down to the bar count.
 */
package com.ib.chart.charting.axis;

import javax.swing.BoundedRangeModel;

import com.ib.chart.charting.ChartContext;

/**
 * Shows every bar of the chart.
 */
public class FallbackRangeState extends BoundedRangeState {
	public FallbackRangeState(TradingDayAxis axis, BoundedRangeModel model, ChartContext context) {
		super(axis, model, context, Integer.MAX_VALUE);
	}
}
