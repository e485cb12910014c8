package com.ib.chart.charting;

/**
 * The measures of a chart's plot: the padding right of the data, in pixels (the right-edge buffer is made
 * of empty bars instead, so this is 0).
 */
public class ChartDimensions {
	private int padding;

	public int getPadding() { return padding; }
	public void setPadding(int padding) { this.padding = padding; }
}
