package portfolio;

/**
 * Refreshes every part of the page.
 */
class ScheduledRefreshTask implements Runnable
{
  final PortfolioPanel2 owner;

  ScheduledRefreshTask(PortfolioPanel2 owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    owner.refreshView();
  }
}
