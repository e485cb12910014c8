/*
 * Runs a prepared TimeSalesRequest, posted to the Swing thread by scheduleQuery: with a listener
 * present it turns the request time into a query date through the schedule and asks the client's
 * time-sales service for data. If the schedule is missing (MODE 0) or yields no date,
 * onVolumeResponse gets Long.MAX_VALUE and Double.MAX_VALUE instead.
 */
package com.ib.chart.timesales;

import java.util.Date;

import jclient.ClientConfig;

import jutils.StringUtils;

import com.ib.chart.BufferedTimeSalesListener;

class TimeSalesQueryTask implements Runnable {
	final TimeSalesRequest owner;

	TimeSalesQueryTask( TimeSalesRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int mode = TimeSalesRow.MODE;
		// Read once, because close() on the request sets chart to null.
		BufferedTimeSalesListener chart = owner.chart;
		if (chart != null) {
			if (mode == 0) {
				if (owner.schedule == null) {
					chart.onVolumeResponse( Long.MAX_VALUE, Double.MAX_VALUE);
					StringUtils.logError( "TradingSchedule is not defined when secondary query is running");
					return;
				}
			}
			Date date = owner.scheduledDate( owner.time);
			if (mode == 0) {
				if (date != null) {
					ClientConfig.instance().timeSalesService().requestTimeSales( owner.chartSettings, owner.graphSettings, date,
							TimeSalesRequest.dateOf( owner.time),
							TimeSalesRequest.makeKey( owner.chartSettings, owner.graphSettings, owner.time),
							chart, owner.record);
					return;
				}
			}
			chart.onVolumeResponse( Long.MAX_VALUE, Double.MAX_VALUE);
		}
	}
}
