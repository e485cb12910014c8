package trader.order.warning;

/**
 * A limit price that strays from the market further than the order precautions allow.
 */
public class PriceViolation
{
  /** Why the price was judged: it is too far off, or there was no market price to judge it by. */
  public enum Cause
  {
    VALUE, NO_MARKET_DATA
  }
}
