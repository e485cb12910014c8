package torlerel;

/**
 * The frozen price of the underlying: tick 398, the tick that the farm connections route as
 * frozen top data. Its payload format is not known here, so it is not decoded.
 */
public class UnderlyingFrozenPriceTick extends TorleRelBase
{
  public UnderlyingFrozenPriceTick()
  {
    super(398, "Underlying Frozen Price");
  }
}
