package twslaunch.jutils;

import java.util.TimeZone;

/**
 * Time zones by the ids contract details give ("EST", "America/New_York"); the local zone for none.
 */
public class TimeZoneLookup
{
  public static TimeZone get(String id)
  {
    return id == null || id.length() == 0 ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
  }
}
