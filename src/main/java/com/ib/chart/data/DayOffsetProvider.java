package com.ib.chart.data;

import feature.lh.TradingCalendar;

/**
 * The trading hours of a contract by weekday (Calendar.SUNDAY to SATURDAY), used to approximate days
 * the server sent no hours for, with the offset their sessions are shifted by.
 */
public interface DayOffsetProvider {
	TradingCalendar getCalendar(int weekday);

	long getOffset(int weekday);
}
