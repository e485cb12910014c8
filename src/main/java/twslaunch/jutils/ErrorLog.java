package twslaunch.jutils;

import jutils.StringUtils;

/**
 * Reports a fault the program found in its own state to the error log.
 */
public final class ErrorLog
{
  private ErrorLog() {}

  public static void report(String message) { StringUtils.logError(message, new IllegalStateException(message)); }
}
