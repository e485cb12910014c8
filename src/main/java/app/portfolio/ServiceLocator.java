package app.portfolio;

import jalrotor.AccountAdapter;
import jalrotor.AccountScope;
import jalrotor.Position;
import jalrotor.PositionModel;
import jalrotor.def.AccountSpec;

import jclient.AccountManager;
import jclient.ClientConfig;

/**
 * The services of the portfolio analysis: its scheduler, usage statistics, the book of the
 * accounts' positions and the accounts' portfolios.
 */
public class ServiceLocator
{
  private static final ServiceLocator s_instance = new ServiceLocator();

  private final Scheduler m_scheduler = new Scheduler();
  private final IAUsageStatistics m_usage = new IAUsageStatistics();
  private final PositionBook m_positions = new PositionBook();
  private MultiAccountPortfolios m_portfolios;

  public static ServiceLocator instance() { return s_instance; }

  public static ServiceLocator getInstance() { return s_instance; }

  public Scheduler scheduler() { return m_scheduler; }

  public IAUsageStatistics usageStatistics() { return m_usage; }

  /** The latest position of each account, model and contract. */
  public PositionBook getPositionHandler() { return m_positions; }

  /** The portfolios of the session's accounts; made on first use, then kept up to date from the account positions. */
  public synchronized MultiAccountPortfolios getPortfolios()
  {
    if (m_portfolios == null) {
      final MultiAccountPortfolios portfolios = new MultiAccountPortfolios();
      AccountManager accounts = ClientConfig.getInstance().getAccountManager();
      accounts.addAccountListener(new AccountAdapter() {
        public void onPositionChange(Position position, PositionModel model)
        {
          if (model == PositionModel.of(AccountScope.ALL))
            portfolios.getPositionListener().onPositionUpdate(toPosition(position.getAccount(), position.getConid(), position.getSize(), position.getAvgCost()));
        }
      });
      for (String account : accounts.getAccounts())
        for (int conid : accounts.getConids(account))
          portfolios.getPositionListener().onPositionUpdate(toPosition(account, conid, accounts.getPosition(account, conid), accounts.getAverageCost(account, conid)));
      m_portfolios = portfolios;
    }
    return m_portfolios;
  }

  /** The portfolio's record of the account's position, with its contract from the cache. */
  public static Position2 toPosition(String account, int conid, double size, double avgCost)
  {
    Position2 p = new Position2(new AccountSpec(account), conid);
    p.setPosition(size);
    p.setAvgCost(avgCost);
    p.setContract(ClientConfig.getInstance().getContractCache().find(conid));
    return p;
  }
}
