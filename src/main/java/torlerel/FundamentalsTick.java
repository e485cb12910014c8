package torlerel;

/**
 * The "Fundamentals" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class FundamentalsTick extends TorleRelBase
{
  public FundamentalsTick()
  {
    super(NO_ID, "Fundamentals");
  }
}
