package com.ib.chart.charting.plot;

import org.jfree.chart.JFreeChart;
import org.jfree.ui.RectangleInsets;

/**
 * The area of a chart's plot: its top inset gives way to an info bar above it.
 */
public class PlotArea {
	private final JFreeChart chart;

	public PlotArea(JFreeChart chart) {
		this.chart = chart;
	}

	public void setTopInset(int top) {
		RectangleInsets old = chart.getPadding();
		chart.setPadding(new RectangleInsets(top, old.getLeft(), old.getBottom(), old.getRight()));
	}

	/** Lays the plot out again. */
	public void revalidateLayout() {
		chart.fireChartChanged();
	}
}
