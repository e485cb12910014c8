package torlerel;

/**
 * The "TradeRate" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class TradeRateTick extends TorleRelBase
{
  public TradeRateTick()
  {
    super(NO_ID, "TradeRate");
  }
}
