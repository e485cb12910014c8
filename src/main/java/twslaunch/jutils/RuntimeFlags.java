package twslaunch.jutils;

/**
 * Leftover flags of the program's tests of branches; they stay false.
 */
public class RuntimeFlags
{
  public static boolean toggled;
  public static boolean toggleState;
  public static boolean enabled;
  public static boolean debug;
  public static boolean TOGGLE;
}
