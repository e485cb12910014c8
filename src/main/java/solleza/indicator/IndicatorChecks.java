package solleza.indicator;

/**
 * Tells the graphs of indicators by their id: an indicator graph's id starts with PREFIX.
 */
public class IndicatorChecks
{
  public static final String PREFIX = "IND:";

  public static boolean isIndicator(String id) { return id != null && id.startsWith(PREFIX); }
}
