/*
 * Holds one time-and-sales query: listener, chart and graph settings, request record, target time
 * and schedule. isReady needs a schedule and, when MODE is 0, a non-zero time; scheduleQuery then
 * posts a TimeSalesQueryTask to the Swing event thread, which reads these fields. close cancels
 * the listener and drops it and the record, so a task that runs afterwards does nothing.
 */
package com.ib.chart.timesales;

import java.util.Date;

import javax.swing.SwingUtilities;

import jclient.record.RequestRecord;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.BufferedTimeSalesListener;

class TimeSalesRequest {

	BufferedTimeSalesListener chart;
	final TwsChartSettings chartSettings;
	final TwsGraphSettings graphSettings;
	RequestRecord record;
	long time;
	RatiosUpdateTask schedule;

	public void setTime(long _time) {
		time = _time;
	}

	public void setSchedule( RatiosUpdateTask _schedule) {
		schedule = _schedule;
	}

	TimeSalesRequest(BufferedTimeSalesListener _chart, TwsChartSettings _chartSettings, TwsGraphSettings _graphSettings,
			RequestRecord _record) {
		chart = _chart;
		chartSettings = _chartSettings;
		graphSettings = _graphSettings;
		record = _record;
	}

	public void close() {
		chart.markCancelled();
		chart = null;
		record = null;
	}

	public boolean isReady() {
		if (TimeSalesRow.MODE == 0) {
			if (time == 0)
				return false;
		}
		if (schedule != null) {
			return true;
		}
		return false;
	}

	public void scheduleQuery() {
		SwingUtilities.invokeLater( new TimeSalesQueryTask( this));
	}


	/**
	 * With MODE 0, a HALF_DAY schedule turns, for example, 100000000 into 56800000; other
	 * schedules go through resolve, and a result of 0 or less gives null.
	 */
	Date scheduledDate( long dateMillis) {
		RatiosUpdateTask c = schedule;
		if (TimeSalesRow.MODE == 0) {
			if (c == RatiosUpdateTask.HALF_DAY) {
				// twelve hours earlier
				dateMillis -= 43200000L;
				return new Date( dateMillis);
			}
			c = schedule;
		}
		long l = c.resolve( dateMillis);
		if (l > 0) {
			return new Date( l);
		}
		return null;
	}

	static Date dateOf(long time) {
		return new Date( time);
	}

	/**
	 * Key of the query, only for times on a whole minute.
	 */
	static Object makeKey(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, long when) {
		// Example: when 120000 gives "120000" followed by the graph key and chart key; 120500
		// gives null.
		return when % 60000 == 0 ? String.valueOf(when) + graphSettings.getGraphKey() + chartSettings.getChartKey() : null;
	}
}
