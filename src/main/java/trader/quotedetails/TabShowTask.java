/*
 * Applies a record to an existing quote details tab: the facade receives the record as its
 * contract and the tab is marked loaded, except that with FLAG at 0 an empty record marks the tab
 * not loaded.
 */
package trader.quotedetails;

import jclient.Record;

class TabShowTask
  implements Runnable
{
  TabShowTask(QuoteMatrixFrame frame, Record record, QuoteDetailsTab tab)
  {
    this.frame = frame;
    this.record = record;
    this.owner = tab;
  }
  
  final Record record;
  final QuoteDetailsTab owner;
  final QuoteMatrixFrame frame;
  
  public void run()
  {
    int flag = QuoteDetailsFacade.FLAG;
    if (flag == 0)
    {
      if (Record.isEmpty(this.record))
      {
        this.owner.setLoaded(false);
        this.owner.getFacade().setContract(this.record);
        if (flag == 0) {
          return;
        }
      }
      this.owner.getFacade().setContract(this.record);
    }
    this.owner.setLoaded(true);
  }
}
