package com.ib.chart.charting;

import java.awt.Color;

/**
 * How the axes of a chart are drawn: label colour, whether tick labels and grid lines show.
 */
public class AxisSettings {
	private Color labelColor = Color.lightGray;
	private boolean tickLabelsVisible = true;

	public Color getLabelColor() { return labelColor; }
	public void setLabelColor(Color color) { labelColor = color; }
	public boolean isTickLabelsVisible() { return tickLabelsVisible; }
	public void setTickLabelsVisible(boolean visible) { tickLabelsVisible = visible; }
}
