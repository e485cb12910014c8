package torlerel;

/**
 * The "Average Option Volume" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class AverageOptVolumeTick extends TorleRelBase
{
  public AverageOptVolumeTick()
  {
    super(NO_ID, "Average Option Volume");
  }
}
