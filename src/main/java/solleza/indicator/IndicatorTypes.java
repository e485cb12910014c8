package solleza.indicator;

/**
 * The kinds of requests by name.
 */
public class IndicatorTypes
{
  /** Whether the request name is an indicator's, which keeps its own name. */
  public static boolean b(String name) { return IndicatorChecks.isIndicator(name); }
}
