package com.ib.chart.charting;

import javax.swing.BoundedRangeModel;

import org.jfree.data.Range;

import com.ib.chart.charting.gui.ChartStyle;

/**
 * What the time axis of a chart needs from its chart: the model of the visible bars (value is the first
 * visible bar, extent the visible count, maximum the bar count), the sizes and kinds of the visible range,
 * the style, the bars' times and the data's time range.
 */
public interface ChartContext {
	BoundedRangeModel getRangeModel();

	/** The bars shown by default: as many as fit the plot at the bar width. */
	int getDefaultRangeSize();

	/** The bars of the visible range the settings fix. */
	int getAlternateRangeSize();

	boolean usesDefaultRange();

	boolean usesAlternateRange();

	boolean usesMinimalRange();

	ChartStyle getStyle();

	AxisSettings getAxisSettings();

	ChartModel getChartModel();

	ChartDimensions getDimensions();

	/** The time range of the data: first bar start to last bar end. */
	Range getDomainRange();

	/** The start times of the bars, in order. */
	long[] getBarTimes();

	/** The length of a bar. */
	long getBarMillis();

	/** The empty bars shown right of the last bar. */
	int getRightEdgeBars();
}
