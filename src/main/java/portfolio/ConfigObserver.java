package portfolio;

import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the page (later) when its settings changed.
 */
class ConfigObserver implements Observer
{
  final PortfolioPanel2 owner;

  ConfigObserver(PortfolioPanel2 owner)
  {
    this.owner = owner;
  }

  public void update(Observable o, Object arg)
  {
    PortfolioPanel2.scheduleRefreshOf(owner);
  }
}
