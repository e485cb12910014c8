package solleza.settings;

/**
 * The time zone of a chart's time axis: the exchange's of the contract, or the user's own.
 */
public enum TimeZoneMode
{
  EXCHANGE, LOCAL
}
