package solleza.settings;

/**
 * Defaults of new charts.
 */
public class ChartDefaults
{
  /** The time zone of a first chart: the exchange's. */
  public static final TimeZoneMode PRIMARY = TimeZoneMode.EXCHANGE;
  /** The time zone of a second chart of the same contract: the user's own. */
  public static final TimeZoneMode SECONDARY = TimeZoneMode.LOCAL;

  public static GraphStyle createStyle(TimePeriod period, int barType, TimeZoneMode timeZoneMode)
  {
    return new GraphStyle(period, barType, timeZoneMode);
  }
}
