package twslaunch.jutils;

import java.util.TimeZone;

/**
 * Time zones of the program. DEFAULT is the zone of the days without a time that the server
 * sends (UTC midnight), so a day shows as the day it names.
 */
public class TimeZones
{
  public static final TimeZone DEFAULT = TimeUtils.TIME_ZONE;
}
