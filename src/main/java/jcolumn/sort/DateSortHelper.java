package jcolumn.sort;

import java.util.Date;

/**
 * Sort helper for date columns: compares as DateComparison does.
 */
public class DateSortHelper
{
  public static int compareDates(Date d1, boolean hasTime1, Date d2, boolean hasTime2)
  {
    return DateComparison.compareDates(d1, hasTime1, d2, hasTime2);
  }
}
