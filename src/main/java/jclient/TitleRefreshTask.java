package jclient;

/**
 * Shows the header's title (the scope of the page) and the account again.
 */
class TitleRefreshTask implements Runnable
{
  final PortfolioViewPanel owner;

  TitleRefreshTask(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if (PortfolioViewPanel.isDisposedOf(owner))
      return;
    PortfolioViewPanel.titleLabelOf(owner).setText(PortfolioViewPanel.pageManagerOf(owner).getCurrentPage().getScope().toString());
    owner.refreshAccounts();
    owner.updateAccountViewVisibility();
  }
}
