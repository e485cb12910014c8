package torlerel;

/**
 * The "CScreen" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class CScreenTick extends TorleRelBase
{
  public CScreenTick()
  {
    super(NO_ID, "CScreen");
  }
}
