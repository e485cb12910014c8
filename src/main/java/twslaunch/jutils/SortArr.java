package twslaunch.jutils;

/**
 * A flag that the matrix menus test and flip; it stays false.
 */
public class SortArr
{
  public static boolean status;
}
