package trader.common.tag;

/**
 * Tags of the street calendar windows and their actions.
 */
public class TcoastTag extends Tag
{
  public static final TcoastTag ECONOMIC_EVENTS = new TcoastTag("ECONOMIC_EVENTS");
  public static final TcoastTag CORPORATE_EARNINGS = new TcoastTag("CORPORATE_EARNINGS");
  public static final TcoastTag STREET_CALENDAR = new TcoastTag("STREET_CALENDAR");

  public TcoastTag(String key)
  {
    super(key);
  }
}
