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


	/** Moves a day that is not a trading day back to the last trading day before it (added by N15). */
	public static void adjust(ExtendedCalendar cal) {
		while (!isTradingDay(cal))
			cal.add(Calendar.DATE, -1);
	}
}
