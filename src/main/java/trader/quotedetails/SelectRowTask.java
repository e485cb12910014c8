/*
 * Runnable that fires update 11 on the buttons panel's model, though with FLAG at 0 only while
 * that model is still showing the captured record.
 */
package trader.quotedetails;

import jclient.Record;

class SelectRowTask
  implements Runnable
{
  SelectRowTask(QuoteDetailsButtonsPanel panel, Record record)
  {
    this.panel = panel;
    this.record = record;
  }
  
  final Record record;
  final QuoteDetailsButtonsPanel panel;
  
  public void run()
  {
    QuoteDetailsModel model = QuoteDetailsButtonsPanel.getContext(this.panel).getModel();
    if (QuoteDetailsFacade.FLAG == 0)
    {
      if (!model.isShowing(this.record)) {
        return;
      }
      model = QuoteDetailsButtonsPanel.getContext(this.panel).getModel();
    }
    model.fireUpdate(11);
  }
}
