package portfolio;

/**
 * The pages of the portfolio: the positions, positions grouped by model, accounts grouped by
 * model (views under the view selector), and the full pages of the model setup and investment.
 */
public enum PortfolioSupportPage$PortfolioPageType
{
  PortfolioPage(true, true),
  ModelGroupedPage(true, true),
  AccountGroupedPage(true, false),
  ModelSetupPage(false, false),
  InvestmentPage(false, false);

  private final boolean m_viewSelector;
  private final boolean m_filter;

  PortfolioSupportPage$PortfolioPageType(boolean viewSelector, boolean filter)
  {
    m_viewSelector = viewSelector;
    m_filter = filter;
  }

  /** Whether the page is a view of the view selector (shown under the market value panels). */
  public boolean supportViewSelector() { return m_viewSelector; }

  /** Whether the page's rows can be filtered. */
  public boolean supportFilter() { return m_filter; }
}
