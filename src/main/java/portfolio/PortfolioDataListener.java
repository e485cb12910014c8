package portfolio;

import jalrotor.AccountScope;

import jutils.StringUtils;

import trader.common.data.DataListener;

/**
 * Adds the tab of the secondary accounts' market values once they have data.
 */
class PortfolioDataListener implements DataListener
{
  final PortfolioPanel2 owner;

  PortfolioDataListener(PortfolioPanel2 owner)
  {
    this.owner = owner;
  }

  public void onDataAvailable(AccountScope scope)
  {
    StringUtils.runOnEventThread(() -> PortfolioPanel2.rebuildTabsOf(owner));
  }
}
