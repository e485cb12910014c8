package jclient;

import portfolio.PortfolioConfig;
import portfolio.PortfolioRowFilter;

/**
 * The row filter of the portfolio's header that shows the cash rows.
 */
class UngroupedFilter extends PortfolioRowFilter
{
  final PortfolioViewPanel owner;

  UngroupedFilter(PortfolioViewPanel owner)
  {
    super("Show_Cash_Rows");
    this.owner = owner;
  }

  protected boolean get(PortfolioConfig config) { return config.isShowCashRows(); }

  protected void set(PortfolioConfig config, boolean on) { config.setShowCashRows(on); }
}
