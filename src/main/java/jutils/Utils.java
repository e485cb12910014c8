/*
 * Forwards equality, emptiness and error-logging calls to StringUtils.
 */
package jutils;

/**
 * Small helpers (as StringUtils names them).
 */
public class Utils
{
  public static boolean areEqual(Object a, Object b) { return StringUtils.areEqual(a, b); }

  public static boolean isEmpty(String s) { return StringUtils.isEmpty(s); }

  public static boolean isNotEmpty(String s) { return StringUtils.isNotEmpty(s); }

  /**
   * Logs at severe level with the throwable's text as the message, so a null throwable fails here.
   */
  public static void logError(Throwable t) { StringUtils.logError(t.toString(), t); }
}
