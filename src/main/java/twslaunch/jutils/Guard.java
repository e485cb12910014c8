package twslaunch.jutils;

/**
 * Leftover switch of the program's tests of branches; stays false.
 */
public class Guard
{
  public static boolean sentinel;
}
