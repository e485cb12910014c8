package trader.common;

/**
 * Small icons inside labels and fields.
 */
public class AppIcons
{
  public static final IconSet INFO = new IconSet("info");
}
