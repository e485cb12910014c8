package torlerel;

/**
 * The close implied volatility tag, registered under two ids (107 and 291). Its payload format
 * is not known here, so it is not decoded.
 */
public class CloseImpliedVolatilityTick extends TorleRelBase
{
  public CloseImpliedVolatilityTick(int tagId)
  {
    super(tagId, "Close Implied Volatility");
  }
}
