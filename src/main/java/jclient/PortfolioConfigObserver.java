package jclient;

import java.util.Observable;
import java.util.Observer;

/**
 * Lays the header out again when the portfolio settings change.
 */
class PortfolioConfigObserver implements Observer
{
  final PortfolioViewPanel owner;

  PortfolioConfigObserver(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void update(Observable o, Object arg)
  {
    if (!PortfolioViewPanel.isDisposedOf(owner))
      jutils.StringUtils.runOnEventThread(owner::updateAccountViewVisibility);
  }
}
