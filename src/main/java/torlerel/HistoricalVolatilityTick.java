package torlerel;

/**
 * The "Historical Volatility" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class HistoricalVolatilityTick extends TorleRelBase
{
  public HistoricalVolatilityTick()
  {
    super(NO_ID, "Historical Volatility");
  }
}
