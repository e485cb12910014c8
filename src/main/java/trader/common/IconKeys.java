package trader.common;

/**
 * Icons of tool bar buttons, by the name of their resource.
 */
public class IconKeys
{
  public static final IconSet FUNDAMENTALS_SUMMARY = new IconSet("fundamentals_summary");
}
