package portfolio;

/**
 * Shows the trades report's status again (run throttled).
 */
class FundamentalsSelectorPanel implements Runnable
{
  final PortfolioPanel owner;

  FundamentalsSelectorPanel(PortfolioPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    PortfolioPanel.updateStatusOf(owner);
  }
}
