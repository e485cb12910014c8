package jutils.health;

import java.awt.EventQueue;

import jutils.StringUtils;

/**
 * Checks of the program's health at points that rely on them. Swing components must be set up on
 * the event thread: a look-and-feel delegate installed elsewhere is reported in the log, once.
 */
public class HealthCheck
{
  private static volatile boolean s_reported;

  public static void check()
  {
    if (!EventQueue.isDispatchThread() && !s_reported)
    {
      s_reported = true;
      StringUtils.logFailure("user interface set up outside the event thread", new IllegalStateException(Thread.currentThread().getName()));
    }
  }
}
