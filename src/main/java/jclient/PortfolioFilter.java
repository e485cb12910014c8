package jclient;

import portfolio.PortfolioConfig;
import portfolio.PortfolioRowFilter;

/**
 * The row filter of the portfolio's header that shows closed positions too.
 */
class PortfolioFilter extends PortfolioRowFilter
{
  final PortfolioViewPanel owner;

  PortfolioFilter(PortfolioViewPanel owner)
  {
    super("Show_Zero_Positions");
    this.owner = owner;
  }

  protected boolean get(PortfolioConfig config) { return config.isShowZeroPositions(); }

  protected void set(PortfolioConfig config, boolean on) { config.setShowZeroPositions(on); }
}
