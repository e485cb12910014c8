package jclient;

/**
 * Shows the header's first page once every listener is registered.
 */
class InitialRefreshTask implements Runnable
{
  final PortfolioViewPanel owner;

  InitialRefreshTask(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if (!PortfolioViewPanel.isDisposedOf(owner))
      PortfolioViewPanel.refreshPageOf(owner);
  }
}
