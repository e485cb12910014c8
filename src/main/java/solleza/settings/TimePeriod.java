package solleza.settings;

import solleza.data.PeriodUnit;

import jxmlable.DontObfuscate;

/**
 * A span of time, named "COUNT UNIT" (units S, MIN, H, D, W, M, Y; "1 D" is one day): the span that
 * a chart shows, or the size of its bars. ALL is everything the server has; names starting with
 * CUSTOM are spans the user set by dates.
 */
public class TimePeriod implements DontObfuscate
{
  /** The span of a new chart: two days (the last session and today's). */
  public static final TimePeriod DEFAULT = new TimePeriod("2 D");
  public static final TimePeriod ALL = new TimePeriod("ALL");
  public static final TimePeriod DEFAULT_CUSTOM = new TimePeriod("CUSTOM");

  /** The spans offered for a chart, shortest first. */
  public static final TimePeriod[] DURATIONS = { of("1 D"), of("2 D"), of("1 W"), of("1 M"), of("3 M"), of("6 M"), of("1 Y"), of("2 Y") };
  /** The bar sizes offered for a chart, smallest first. */
  public static final TimePeriod[] BAR_SIZES = { of("5 S"), of("1 MIN"), of("5 MIN"), of("15 MIN"), of("30 MIN"), of("1 H"), of("1 D"), of("1 W") };

  private String m_name;

  public TimePeriod() {}

  public TimePeriod(String name)
  {
    m_name = name;
  }

  public static TimePeriod of(String name) { return new TimePeriod(name); }

  public static boolean isCustom(TimePeriod period) { return period != null && period.m_name != null && period.m_name.startsWith("CUSTOM"); }

  public String getName() { return m_name; }

  /** The count of units; 0 for ALL and custom spans. */
  public int getCount()
  {
    try {
      return Integer.parseInt(m_name.trim().split("\\s+")[0]);
    } catch (RuntimeException e) {
      return 0;
    }
  }

  /** The unit of the name; DAYS (trading days) for a count of days. */
  public PeriodUnit getUnit()
  {
    String[] parts = m_name == null ? new String[0] : m_name.trim().split("\\s+");
    String unit = parts.length > 1 ? parts[1] : "";
    switch (unit) {
    case "S": return PeriodUnit.SECOND;
    case "MIN": return PeriodUnit.MINUTE;
    case "H": return PeriodUnit.HOUR;
    case "W": return PeriodUnit.WEEK;
    case "M": return PeriodUnit.MONTH;
    case "Y": return PeriodUnit.YEAR;
    default: return PeriodUnit.DAYS;
    }
  }

  /** The length in milliseconds; ALL and custom spans count as twenty years. */
  public long getMillis()
  {
    int count = getCount();
    return count == 0 ? 20 * PeriodUnit.YEAR.getMillis() : count * getUnit().getMillis();
  }

  public long getLength() { return getMillis(); }

  public long getDuration() { return getMillis(); }

  public TimePeriod getPeriod() { return this; }

  /** Below a day. */
  public boolean isIntraday() { return getMillis() < PeriodUnit.DAY.getMillis(); }

  public int compareLength(PeriodLength length) { return Long.compare(getMillis(), length.getMillis()); }

  /** The next larger offered bar size; null for the largest. */
  public TimePeriod larger() { return step(BAR_SIZES, 1); }

  /** The next smaller offered bar size; null for the smallest. */
  public TimePeriod smaller() { return step(BAR_SIZES, -1); }

  private TimePeriod step(TimePeriod[] list, int direction)
  {
    for (int i = 0; i < list.length; i++)
      if (list[i].equals(this))
        return i + direction >= 0 && i + direction < list.length ? list[i + direction] : null;
    return null;
  }

  public boolean equals(Object o) { return o instanceof TimePeriod && String.valueOf(m_name).equals(String.valueOf(((TimePeriod)o).m_name)); }

  public int hashCode() { return String.valueOf(m_name).hashCode(); }

  public String toString() { return m_name; }
}
