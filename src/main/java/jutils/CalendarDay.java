package jutils;

import java.util.Calendar;

/**
 * A local day (its start), which days can be added to.
 */
public class CalendarDay
{
  private final long m_start;

  /** The day of the time. */
  public CalendarDay(long time)
  {
    m_start = ExtendedCalendar.truncateToDay(time, false);
  }

  /** The day so many days later. */
  public CalendarDay addDays(int days)
  {
    Calendar c = toCalendar();
    c.add(Calendar.DATE, days);
    return new CalendarDay(c.getTimeInMillis());
  }

  /** The start of the day. */
  public Calendar toCalendar()
  {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(m_start);
    return c;
  }
}
