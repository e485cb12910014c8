package twslaunch.jutils;

import java.util.TimeZone;

/**
 * Time helpers of the server's data: the zone its time stamps are written in (UTC).
 */
public class TimeUtils
{
  public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");
}
