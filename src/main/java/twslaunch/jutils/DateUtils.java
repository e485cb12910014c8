package twslaunch.jutils;

import java.util.TimeZone;

/**
 * Date helpers of the calendars: the zone their days are kept in (a day is its midnight in UTC,
 * as the server sends it), in which a day and a time of day are put together.
 */
public class DateUtils
{
  public static final TimeZone TIME_ZONE = TimeUtils.TIME_ZONE;
}
