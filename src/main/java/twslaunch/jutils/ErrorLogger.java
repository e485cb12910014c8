package twslaunch.jutils;

import jutils.StringUtils;

/**
 * Logs an exception that a task caught, so that it is not lost.
 */
public final class ErrorLogger
{
  private ErrorLogger() {}

  public static void logException(Throwable t) { StringUtils.logException(t); }
}
