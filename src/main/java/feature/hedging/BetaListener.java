package feature.hedging;

/**
 * Receives the betas (tick 393) it subscribed.
 */
public interface BetaListener extends rallero.MarketDataListener
{
  void onBeta(BetaUpdate update);

  void onBetaError(BetaUpdate update);
}
