package torlerel;

/**
 * The "Futures Margins" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class FuturesMarginsTick extends TorleRelBase
{
  public FuturesMarginsTick()
  {
    super(NO_ID, "Futures Margins");
  }
}
