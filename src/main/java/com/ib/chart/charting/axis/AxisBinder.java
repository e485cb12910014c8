package com.ib.chart.charting.axis;

import java.awt.BasicStroke;

import org.jfree.chart.axis.ValueAxis;

import com.ib.chart.charting.AxisSettings;
import com.ib.chart.charting.gui.ChartStyle;

/**
 * Gives an axis the look of its chart: label colours, tick label font size and visibility.
 */
public class AxisBinder {
	public static void bind(ValueAxis axis, ChartStyle style, AxisSettings settings) {
		axis.setTickLabelPaint(settings.getLabelColor());
		axis.setLabelPaint(settings.getLabelColor());
		axis.setAxisLinePaint(settings.getLabelColor());
		axis.setTickMarkPaint(settings.getLabelColor());
		axis.setAxisLineStroke(new BasicStroke(1f));
		axis.setTickLabelsVisible(settings.isTickLabelsVisible());
		axis.setTickLabelFont(axis.getTickLabelFont().deriveFont((float) style.getTickLabelFontSize()));
	}
}
