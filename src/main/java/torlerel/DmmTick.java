package torlerel;

/**
 * The "DMM" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class DmmTick extends TorleRelBase
{
  public DmmTick()
  {
    super(NO_ID, "DMM");
  }
}
