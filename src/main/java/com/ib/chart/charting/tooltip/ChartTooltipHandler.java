/*
 * Builds each tooltip from the dataset item: a short date and time of its x value, then open,
 * high, low, close and volume for OHLC data, or the single y value for other data. The latest text
 * is kept until clear is called.
 */
package com.ib.chart.charting.tooltip;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.data.xy.OHLCDataset;
import org.jfree.data.xy.XYDataset;

/**
 * The tooltips of a chart: the time and prices of the bar under the mouse, and the last one shown.
 */
public class ChartTooltipHandler implements XYToolTipGenerator {
	private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	/**
	 * Prints at least two and at most four decimals, so 1.5 gives 1.50 and 1.23456 gives 1.2346.
	 */
	private final DecimalFormat priceFormat = new DecimalFormat("0.00##");
	private String lastTip;

	public String generateToolTip(XYDataset dataset, int series, int item) {
		StringBuilder tip = new StringBuilder(dateFormat.format(new Date(dataset.getX(series, item).longValue())));
		if (dataset instanceof OHLCDataset) {
			OHLCDataset d = (OHLCDataset) dataset;
			// Volume is cast to long, so any fraction of it is dropped.
			tip.append(" O ").append(priceFormat.format(d.getOpenValue(series, item))).append(" H ")
					.append(priceFormat.format(d.getHighValue(series, item))).append(" L ").append(priceFormat.format(d.getLowValue(series, item)))
					.append(" C ").append(priceFormat.format(d.getCloseValue(series, item))).append(" V ").append((long) d.getVolumeValue(series, item));
		} else {
			tip.append(' ').append(priceFormat.format(dataset.getYValue(series, item)));
		}
		lastTip = tip.toString();
		return lastTip;
	}

	public void clear() {
		lastTip = null;
	}
}
