package feature.market.efp;

/**
 * What a basis-points computation is used for.
 */
public enum BasisPointsComputationUsage
{
  UI_MARKET_DATA
}
