/*
 * Shows the volumes of a high-low bar series as one interval series of bars that rise from 0 to
 * the volume. Each bar spans from its bar's time to that time plus barMillis. The constructor
 * registers the dataset as a listener on the bars, and each change of the bars is passed on to its
 * own listeners. dispose removes that listener.
 */
package com.ib.chart.charting;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.xy.AbstractIntervalXYDataset;

import solleza.data.HighLowDataSeries;

/**
 * The volumes of a graph's bars as bars of their time span.
 */
public class VolumeDataset extends AbstractIntervalXYDataset implements DatasetChangeListener {
	private final HighLowDataSeries bars;
	private final long barMillis;

	public VolumeDataset(HighLowDataSeries bars, long barMillis) {
		this.bars = bars;
		this.barMillis = barMillis;
		bars.addChangeListener(this);
	}

	public void datasetChanged(DatasetChangeEvent event) {
		fireDatasetChanged();
	}

	public void dispose() {
		bars.removeChangeListener(this);
	}

	public int getSeriesCount() { return 1; }
	public Comparable getSeriesKey(int series) { return "Volume"; }
	public int getItemCount(int series) { return bars.getItemCount(0); }
	public Number getX(int series, int item) { return bars.getX(0, item); }
	public Number getY(int series, int item) { return bars.getVolume(0, item); }
	public Number getStartX(int series, int item) { return bars.getX(0, item); }
	/**
	 * The bar's end time: a bar at 60000 with barMillis 60000 ends at 120000.
	 */
	public Number getEndX(int series, int item) { return bars.getX(0, item).longValue() + barMillis; }
	public Number getStartY(int series, int item) { return 0; }
	public Number getEndY(int series, int item) { return getY(series, item); }
}
