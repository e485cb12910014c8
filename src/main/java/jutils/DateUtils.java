package jutils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date texts of the program.
 */
public class DateUtils
{
  /** Date and time in the user's locale, e.g. "Mar 5, 2024, 3:05 PM". */
  public static String format(Date date)
  {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
  }
}
