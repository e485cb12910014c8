package torlerel;

/**
 * The "Generic RFQ" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class GenericRfqTick extends TorleRelBase
{
  public GenericRfqTick()
  {
    super(NO_ID, "Generic RFQ");
  }
}
