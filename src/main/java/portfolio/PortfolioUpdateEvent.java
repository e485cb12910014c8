package portfolio;

import app.portfolio.Portfolio;
import app.portfolio.Position2;

/**
 * A change of the session account's positions: a position added or removed.
 */
public class PortfolioUpdateEvent extends PortfolioChangeEvent
{
  public PortfolioUpdateEvent(Portfolio portfolio, PortfolioChangeEvent$EventType type, Position2 position)
  {
    super(portfolio, type, position);
  }
}
