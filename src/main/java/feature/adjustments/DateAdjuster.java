package feature.adjustments;

import solleza.xml.Query;

import java.util.Calendar;

import jutils.ExtendedCalendar;
import jutils.TradingDayChecker;

/**
 * Moves the days of a query's range by trading days (weekends are skipped).
 */
final class DateAdjuster {
    private DateAdjuster() {
    }

    /** A new calendar the count of trading days after (before, when negative) the date. */
    static ExtendedCalendar shiftDate(Query query, ExtendedCalendar date, int tradingDays) {
        ExtendedCalendar c = new ExtendedCalendar(date.getTimeInMillis());
        int step = tradingDays < 0 ? -1 : 1;
        for (int n = Math.abs(tradingDays); n > 0;) {
            c.add(Calendar.DATE, step);
            if (TradingDayChecker.isTradingDay(c)) n--;
        }
        return c;
    }

    /** As shiftDate, from the start of the day (yyyyMMdd). */
    static ExtendedCalendar shiftDay(Query query, String day, int tradingDays) {
        return shiftDate(query, ExtendedCalendar.parseDate(day), tradingDays);
    }
}
