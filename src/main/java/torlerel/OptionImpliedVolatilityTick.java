package torlerel;

/**
 * The "Option Implied Volatility" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class OptionImpliedVolatilityTick extends TorleRelBase
{
  public OptionImpliedVolatilityTick()
  {
    super(NO_ID, "Option Implied Volatility");
  }
}
