package portfolio;

import app.portfolio.Portfolio;
import app.portfolio.Position2;

/**
 * A change of a portfolio's positions as the analysis controllers get it (Portfolio's listeners).
 */
public class PortfolioEvent extends PortfolioChangeEvent
{
  public PortfolioEvent(Portfolio portfolio, PortfolioChangeEvent$EventType type, Position2 position, double amount)
  {
    super(portfolio, type, position, amount);
  }
}
