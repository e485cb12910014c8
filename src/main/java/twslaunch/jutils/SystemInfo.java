package twslaunch.jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Facts of the running system for the logs.
 */
public final class SystemInfo
{
  private SystemInfo() {
  }

  /** The current time for a log line, "HH:mm:ss:SSS". */
  public static String getTimestamp() { return new SimpleDateFormat("HH:mm:ss:SSS").format(new Date()); }
}
