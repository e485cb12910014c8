/*
 * Tab callback for a newly opened quote details window: once the tab exists, it gives the facade
 * the captured record as its contract and marks the facade's tab loaded. Errors are ignored.
 */
package trader.quotedetails;

import jclient.Record;

import trader.tab.Tab;
import trader.tab.TabCallback;

class WindowCallback
  implements TabCallback
{
  WindowCallback(QuoteMatrixFrame frame, Record record, QuoteDetailsFacade facade)
  {
    this.frame = frame;
    this.record = record;
    this.facade = facade;
  }
  
  final Record record;
  final QuoteDetailsFacade facade;
  final QuoteMatrixFrame frame;
  
  public void onTabCreated(Tab tab)
  {
    int flag = QuoteDetailsFacade.FLAG;
    if (flag == 0)
    {
      // With FLAG at 0, an empty record marks the tab loaded before setting the contract, the
      // reverse of the order used for a non-empty record.
      if (Record.isEmpty(this.record))
      {
        this.facade.getTab().setLoaded(true);
        this.facade.setContract(this.record);
        if (flag == 0) {
          return;
        }
      }
      this.facade.setContract(this.record);
    }
    this.facade.getTab().setLoaded(true);
  }
  
  public void onError(String message) {}
}
