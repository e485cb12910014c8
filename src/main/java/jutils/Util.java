package jutils;

/**
 * Short forms of the logging and event-thread helpers of StringUtils.
 */
public final class Util
{
  private Util() {}

  public static void invokeLater(Runnable task) { StringUtils.invokeLater(task); }

  public static void runOnEventThread(Runnable task) { StringUtils.runOnEventThread(task); }

  public static void log(String format, Object[] args) { StringUtils.logf(format, args); }

  public static void logError(Throwable t) { StringUtils.logError(t); }
}
