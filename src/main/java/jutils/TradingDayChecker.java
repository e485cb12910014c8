package jutils;

import java.util.Calendar;

/**
 * Tells trading days: Monday to Friday.
 */
public class TradingDayChecker {
	public static boolean isTradingDay(ExtendedCalendar cal) {
		int weekday = cal.get(Calendar.DAY_OF_WEEK);
		return weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY;
	}
}
