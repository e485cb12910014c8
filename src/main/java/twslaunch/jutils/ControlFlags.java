package twslaunch.jutils;

/**
 * A leftover flag of the code's older form that callers test; stays false.
 */
public final class ControlFlags
{
  public static boolean strictMode;

  private ControlFlags() {}
}
