package torlerel;

/**
 * The "Bond Analytics" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class BondAnalyticsTick extends TorleRelBase
{
  public BondAnalyticsTick()
  {
    super(NO_ID, "Bond Analytics");
  }
}
