/*
 * Wraps a SimpleDateFormat of the given pattern, set to the base format's time zone, and hands all
 * formatting and parsing to it.
 */
package com.ib.chart.charting.gui;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date format of a pattern in the time zone of the chart's base format.
 */
public class ChartDateFormat extends DateFormat {
	private final SimpleDateFormat format;

	public ChartDateFormat(String pattern, DateFormat base) {
		format = new SimpleDateFormat(pattern);
		format.setTimeZone(base.getTimeZone());
		// Shares the delegate's calendar and number format, so inherited DateFormat methods such
		// as getTimeZone report the base format's zone.
		setCalendar(format.getCalendar());
		setNumberFormat(format.getNumberFormat());
	}

	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		return format.format(date, toAppendTo, fieldPosition);
	}

	public Date parse(String source, ParsePosition pos) {
		return format.parse(source, pos);
	}
}
