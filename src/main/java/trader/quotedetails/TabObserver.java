/*
 * Observer that ignores the observable and argument and calls QuoteDetailsTab.update for its tab
 * on each notification.
 */
package trader.quotedetails;

import java.util.Observable;
import java.util.Observer;

class TabObserver
  implements Observer
{
  TabObserver(QuoteDetailsTab tab)
  {
    this.tab = tab;
  }
  
  final QuoteDetailsTab tab;
  
  public void update(Observable observable, Object arg)
  {
    QuoteDetailsTab.update(this.tab);
  }
}
