package torlerel;

/**
 * The "Basic" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class BasicTick extends TorleRelBase
{
  public BasicTick()
  {
    super(NO_ID, "Basic");
  }
}
