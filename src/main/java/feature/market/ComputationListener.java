package feature.market;

import feature.market.efp.BasisPointsComputationUsage;

/**
 * Uses a market computation (basis points) and is told when its results change.
 */
public interface ComputationListener
{
  BasisPointsComputationUsage getComputationUsage();

  void onComputationChanged();
}
