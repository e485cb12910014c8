package jclient;

import portfolio.PortfolioConfig;
import portfolio.PortfolioRowFilter;

/**
 * The row filter of the portfolio's header that shows the total row with its groups expanded.
 */
class ModelFilter extends PortfolioRowFilter
{
  final PortfolioViewPanel owner;

  ModelFilter(PortfolioViewPanel owner)
  {
    super("Expand_Total_Row");
    this.owner = owner;
  }

  protected boolean get(PortfolioConfig config) { return config.isExpandTotalRow(); }

  protected void set(PortfolioConfig config, boolean on) { config.setExpandTotalRow(on); }
}
