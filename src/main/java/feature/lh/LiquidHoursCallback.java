package feature.lh;

/**
 * Receives the liquid hours of a contract (null when it has none), or that they could not be had.
 */
public interface LiquidHoursCallback
{
  void onLiquidHours(LiquidHours hours);

  void onFailure();
}
