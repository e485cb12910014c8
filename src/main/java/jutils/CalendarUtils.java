package jutils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Calendar helpers.
 */
public class CalendarUtils {
    /** A calendar at the date in the time zone; null for the default zone. */
    public static Calendar toCalendar(Date date, TimeZone zone) {
        Calendar calendar = zone == null ? Calendar.getInstance() : Calendar.getInstance(zone);
        calendar.setTime(date);
        return calendar;
    }
}
