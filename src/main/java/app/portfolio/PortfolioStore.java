package app.portfolio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

/**
 * The portfolios of the session's accounts, one per account spec.
 */
public class PortfolioStore
{
  private final Map<AccountSpec, Portfolio> m_portfolios = new ConcurrentHashMap<AccountSpec, Portfolio>();

  /** The account's portfolio; made on first use when create is set, else null when there is none yet. */
  public Portfolio getPortfolio(AccountSpec spec, boolean create)
  {
    Portfolio p = m_portfolios.get(spec);
    if (p == null && create)
      p = m_portfolios.computeIfAbsent(spec, Portfolio::new);
    return p;
  }
}
