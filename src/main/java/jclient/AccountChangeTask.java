package jclient;

import jalrotor.AccountEvent;

/**
 * Another account is shown: the header shows its accounts and the page that fits it.
 */
class AccountChangeTask implements Runnable
{
  final PortfolioViewPanel owner;
  final AccountEvent event;

  AccountChangeTask(PortfolioViewPanel owner, AccountEvent event)
  {
    this.owner = owner;
    this.event = event;
  }

  public void run()
  {
    if (PortfolioViewPanel.isDisposedOf(owner))
      return;
    owner.refreshAccounts();
    PortfolioViewPanel.rebuildLayoutOf(owner);
    PortfolioViewPanel.refreshPageOf(owner);
  }
}
