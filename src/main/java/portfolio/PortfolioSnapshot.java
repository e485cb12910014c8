package portfolio;

import app.portfolio.Portfolio;

/**
 * A new portfolio in place of the one shown (a reload's result).
 */
public class PortfolioSnapshot extends PortfolioEvent
{
  public PortfolioSnapshot(Portfolio portfolio)
  {
    super(portfolio, PortfolioChangeEvent$EventType.s_PORTFOLIO_UPDATE, null, 0);
  }

  public Portfolio getPortfolio() { return (Portfolio) getSource(); }
}
