package trader.quotedetails;

import java.util.Observable;
import java.util.Observer;

/**
 * A change of the quote details settings updates the tab's entry and relayouts its table.
 */
class ObObserver
  implements Observer
{
  ObObserver(QuoteDetailsTab tab)
  {
    this.tab = tab;
  }

  final QuoteDetailsTab tab;

  public void update(Observable observable, Object arg)
  {
    QuoteDetailsTab.invokeOnActiveConfigurationDataChanged(this.tab);
  }
}
