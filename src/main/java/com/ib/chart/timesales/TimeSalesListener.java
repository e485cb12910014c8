/*
 * Receives time-and-sales output; AbstractTimeSales sends each tick through onTick.
 */
package com.ib.chart.timesales;

import solleza.xml.Request;
import solleza.xml.ResultSet;

public interface TimeSalesListener {

	void onQueryResult(Request request, ResultSet resultSet);
	
	void onTick(TimeSalesTick tick);

	void onAllQueryReturned();

	void onTimeRange(long l, long r);

	void onReset();

	void onTime(long time);

}
