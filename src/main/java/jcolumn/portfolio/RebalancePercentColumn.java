package jcolumn.portfolio;

import trader.rebalance.portfolio.RebalanceModel;

/**
 * The target-percent column of portfolio rebalancing.
 */
public class RebalancePercentColumn
{
  /** The column shows for rebalance models only. */
  public static boolean isVisibleFor(Object owner)
  {
    return owner instanceof RebalanceModel;
  }
}
