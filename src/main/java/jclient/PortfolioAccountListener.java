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

  /** The models of an account came (or changed): the header shows the grouping they allow. */
  public void onModelUpdate(jalrotor.AccountEntry entry, boolean complete)
  {
    if ("Models".equals(entry.getTag()) && !PortfolioViewPanel.isDisposedOf(owner))
      jutils.StringUtils.runOnEventThread(() -> {
        PortfolioViewPanel.rebuildLayoutOf(owner);
        owner.revalidate();
        // the model setup and investment pages stay while the models they edit change
        if (PortfolioViewPanel.pageManagerOf(owner).getPageType().supportViewSelector())
          PortfolioViewPanel.refreshPageOf(owner);
      });
  }

  public void onAccountChange(AccountChange change)
  {
    owner.onAccountChanged(new AccountEvent(this, change.getSpec()));
  }
}
