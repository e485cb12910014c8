package jutils;

/**
 * The program's calendar and clock.
 */
public class ExtendedCalendar
{
  /** The current time in milliseconds. */
  public static long now()
  {
    return System.currentTimeMillis();
  }
}
