package com.ib.chart;

import java.util.Collection;

import solleza.xml.XmlRecord;

import com.ib.chart.timesales.TimeSalesTick;

/**
 * Receives the time and sales of a request as they come: single and batched records (added, updated,
 * replaced), live ticks, the volume, VWAP and count of the range, the range itself, and the end.
 */
public interface TimeSalesListener {
	void addTimeSale(XmlRecord record, long time);

	void addTimeSales(Collection records, long time);

	void updateTimeSale(XmlRecord record, long time);

	void updateTimeSales(Collection records, long time);

	void replaceTimeSale(XmlRecord record, long time);

	void replaceTimeSales(Collection records, long time);

	void onTimeSalesUpdate(TimeSalesTick tick, long time);

	void onVolumeSize(long volume);

	void onVwapUpdate(double vwap);

	void onCountUpdate(int count);

	void onTimeRange(long start, long end);

	void onFinished();

	void onReset();
}
