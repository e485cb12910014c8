package jcolumn.sort;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Compares dates that may carry a time or only a day: when either side has no time, only the days
 * count. A missing date sorts after every date.
 */
public class DateComparison
{
  public static int compareDates(Date d1, boolean hasTime1, Date d2, boolean hasTime2)
  {
    if (d1 == null || d2 == null)
      return d1 == d2 ? 0 : d1 == null ? 1 : -1;
    if (hasTime1 && hasTime2)
      return d1.compareTo(d2);
    return Long.compare(dayOf(d1), dayOf(d2));
  }

  // the local day of the date (year * 1000 + day of year)
  private static long dayOf(Date d)
  {
    GregorianCalendar c = new GregorianCalendar();
    c.setTime(d);
    return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
  }
}
