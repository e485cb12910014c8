package jclient;

/**
 * Lays the header out after its constructor has set its parts.
 */
class LayoutInitTask implements Runnable
{
  final PortfolioViewPanel owner;

  LayoutInitTask(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if (!PortfolioViewPanel.isDisposedOf(owner))
      owner.refreshLayout();
  }
}
