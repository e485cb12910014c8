package jutils;

import javax.swing.SwingUtilities;

/**
 * Small helpers of the data callbacks.
 */
public class CommonUtils
{
  /** Runs the task on the event thread after the pending events. */
  public static void invokeLater(Runnable task) { SwingUtilities.invokeLater(task); }

  /** Logs an error that a data request reported. */
  public static void reportError(String message) { StringUtils.logError(message); }

  public static boolean isNotEmpty(String s) { return s != null && s.length() > 0; }
}
