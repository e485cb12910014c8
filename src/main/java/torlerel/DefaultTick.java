package torlerel;

/**
 * The "Default" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class DefaultTick extends TorleRelBase
{
  public DefaultTick()
  {
    super(NO_ID, "Default");
  }
}
