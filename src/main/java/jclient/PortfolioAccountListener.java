package jclient;

import jalrotor.AccountAdapter;
import jalrotor.AccountChange;
import jalrotor.AccountEvent;

/**
 * Tells the header of account changes: another account shown.
 */
class PortfolioAccountListener extends AccountAdapter
{
  final PortfolioViewPanel owner;

  PortfolioAccountListener(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void onAccountChange(AccountChange change)
  {
    owner.onAccountChanged(new AccountEvent(this, change.getSpec()));
  }
}
