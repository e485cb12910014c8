package twslaunch.jutils;

/**
 * Leftover flags of the program's tests of branches; they stay false.
 */
public class LaunchFlags
{
  public static boolean enabled;
  public static boolean toggled;
  public static boolean ready;
  public static boolean active;
}
