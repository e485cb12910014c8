package jclient;

import portfolio.PortfolioConfig;
import portfolio.PortfolioRowFilter;

/**
 * The row filter of the portfolio's header that shows the positions of all accounts.
 */
class AccountFilter extends PortfolioRowFilter
{
  final PortfolioViewPanel owner;

  AccountFilter(PortfolioViewPanel owner)
  {
    super("Show_All_Accounts");
    this.owner = owner;
  }

  protected boolean get(PortfolioConfig config) { return config.isShowAllAccounts(); }

  protected void set(PortfolioConfig config, boolean on) { config.setShowAllAccounts(on); }
}
