package twslaunch.jutils;

/**
 * Leftover flag of the program's tests of branches; it stays false.
 */
public class RuntimeSwitch
{
  public static boolean enabled;
}
