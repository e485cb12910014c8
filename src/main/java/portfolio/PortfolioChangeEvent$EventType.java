package portfolio;

/**
 * What changed in a portfolio: a position added, removed or changed, all positions again, or the
 * portfolio itself.
 */
public enum PortfolioChangeEvent$EventType
{
  s_ADD, s_REMOVE, s_MODIFY, s_RESET, s_PORTFOLIO_UPDATE
}
