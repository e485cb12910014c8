package feature.calendars.content;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import ji18n.Language;

/**
 * The day a street calendar shows, counted from today in the exchange time zone (EST): yesterday,
 * today, tomorrow and the three days after.
 */
public enum CalendarPeriod
{
  YESTERDAY(-1, "Yesterday"),
  TODAY(0, "Today"),
  TOMORROW(1, "Tomorrow"),
  IN_TWO_DAYS(2, null),
  IN_THREE_DAYS(3, null),
  IN_FOUR_DAYS(4, null);

  private static final TimeZone EST = TimeZone.getTimeZone("America/New_York");

  private final int m_offset;
  private final String m_prefix;

  CalendarPeriod(int offset, String prefix)
  {
    m_offset = offset;
    m_prefix = prefix;
  }

  /**
   * Noon (EST) of the period's day: the same calendar day in every zone within twelve hours of
   * EST, so local formats show the exchange's day.
   */
  public Date getDate()
  {
    GregorianCalendar c = new GregorianCalendar(EST);
    c.add(Calendar.DAY_OF_MONTH, m_offset);
    c.set(Calendar.HOUR_OF_DAY, 12);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  /** "Today", "Tomorrow" or "Yesterday"; empty for the days named by their weekday. */
  public String prefix()
  {
    return m_prefix == null ? "" : Language.get(m_prefix);
  }
}
