package jutils;
import java.util.Date;
import java.util.Calendar;
import java.text.SimpleDateFormat;

/**
 * The program's calendar and clock.
 */
public class ExtendedCalendar
{
  /** The current time in milliseconds. */
  public static long now()
  {
    return System.currentTimeMillis();
  }

  private final Calendar m_calendar = Calendar.getInstance();

  public ExtendedCalendar()
  {
  }

  public ExtendedCalendar(long time)
  {
    m_calendar.setTimeInMillis(time);
  }

  public static ExtendedCalendar of(long time) { return new ExtendedCalendar(time); }

  /** The calendar at the start of the local day of the time. */
  public static ExtendedCalendar dayOf(long time) { return new ExtendedCalendar(truncateToDay(time, false)); }

  public static long currentTime() { return now(); }

  /** The start of the local day of the time; with toMonth, the start of the first day of its month. */
  public static long truncateToDay(long time, boolean toMonth)
  {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(time);
    if (toMonth)
      c.set(Calendar.DAY_OF_MONTH, 1);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }

  /** The start of the local week (the calendar's first day of the week) of the time. */
  public static long weekStart(long time)
  {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(truncateToDay(time, false));
    c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
    return c.getTimeInMillis();
  }

  public static long truncateToWeek(long time) { return weekStart(time); }

  public long getTimeInMillis() { return m_calendar.getTimeInMillis(); }

  public void setTimeInMillis(long time) { m_calendar.setTimeInMillis(time); }

  public void add(int field, int amount) { m_calendar.add(field, amount); }

  public int get(int field) { return m_calendar.get(field); }

  /** The date as yyyy/MM/dd. */
  public String formatDate() { return new SimpleDateFormat("yyyy/MM/dd").format(new Date(getTimeInMillis())); }

  public String toString() { return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(getTimeInMillis())); }

  /** A calendar of now in the time zone. */
  public static java.util.Calendar getCalendar(java.util.TimeZone zone) { return java.util.Calendar.getInstance(zone); }

  /** The time of day now, as "HH:mm:ss". */
  public static String currentTimeText() { return new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(now())); }

  // ---- the wire form of query times and log forms

  /** The wire form of times: yyyyMMdd-HH:mm:ss in UTC. */
  private static SimpleDateFormat wireFormat()
  {
    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
    f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    return f;
  }

  /** The time in wire form. */
  public String g() { return wireFormat().format(new Date(getTimeInMillis())); }

  /** The calendar of a time in wire form; null when the text is not one. */
  public static ExtendedCalendar g(String text)
  {
    if (text == null)
      return null;
    try {
      return new ExtendedCalendar(wireFormat().parse(text.trim()).getTime());
    } catch (java.text.ParseException e) {
      return null;
    }
  }

  /** The local date and time of a time, for logs. */
  public static String format(long time) { return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date(time)); }

  /** The local time of day of a time, for logs. */
  public static String formatShort(long time) { return new SimpleDateFormat("MM/dd HH:mm:ss").format(new Date(time)); }


  /** The date and time now, as the program shows a refresh time. */
  public static String formatNow() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now())); }


  // ---- the system settings

  public void set(int field, int value) { m_calendar.set(field, value); }

  /** Today's date as yyyyMMdd. */
  public static String currentDateString() { return new SimpleDateFormat("yyyyMMdd").format(new Date(now())); }


  // ---- days of the adjusted history (added by N15); local time

  /** The start of the local day yyyyMMdd (only the first 8 characters are read); an unreadable day throws IllegalArgumentException. */
  public static ExtendedCalendar parseDate(String day)
  {
    return parse(day == null || day.length() < 8 ? day : day.substring(0, 8), "yyyyMMdd");
  }

  /** The local time yyyyMMdd-HH:mm:ss. */
  public static ExtendedCalendar parseDateTime(String text) { return parse(text, "yyyyMMdd-HH:mm:ss"); }

  private static ExtendedCalendar parse(String text, String pattern)
  {
    SimpleDateFormat f = new SimpleDateFormat(pattern);
    f.setLenient(false);
    try {
      return new ExtendedCalendar(f.parse(String.valueOf(text).trim()).getTime());
    } catch (java.text.ParseException e) {
      throw new IllegalArgumentException("not " + pattern + ": " + text);
    }
  }

  /** A new calendar the count of days later. */
  public ExtendedCalendar plusDays(int days)
  {
    ExtendedCalendar c = new ExtendedCalendar(getTimeInMillis());
    c.add(Calendar.DATE, days);
    return c;
  }

  public boolean before(ExtendedCalendar other) { return getTimeInMillis() < other.getTimeInMillis(); }

  public boolean after(ExtendedCalendar other) { return getTimeInMillis() > other.getTimeInMillis(); }

  /** From the first through the last, both included. */
  public boolean isBetween(ExtendedCalendar first, ExtendedCalendar last) { return !before(first) && !after(last); }

  /** yyyyMMdd */
  public String toDateString() { return new SimpleDateFormat("yyyyMMdd").format(new Date(getTimeInMillis())); }

  /** yyyyMMdd-HH:mm:ss */
  public String toDateTimeString() { return new SimpleDateFormat("yyyyMMdd-HH:mm:ss").format(new Date(getTimeInMillis())); }

  public void set(int year, int month, int date, int hour, int minute, int second) { m_calendar.set(year, month, date, hour, minute, second); }
}
