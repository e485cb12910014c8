/*
 * Replays a property change on the host's model by passing the model, its current contract and the
 * changed property's name to QuoteDetailsModel.applyPropertyChange.
 */
package trader.quotedetails;

import java.beans.PropertyChangeEvent;

class PropertyChangeTask
  implements Runnable
{
  PropertyChangeTask(QuoteDetailsHost host, PropertyChangeEvent event)
  {
    this.host = host;
    this.event = event;
  }
  
  final PropertyChangeEvent event;
  final QuoteDetailsHost host;
  
  public void run()
  {
    QuoteDetailsModel model = this.host.model;
    // With FLAG at 0, a disposed model is skipped, so no change reaches it after disposal.
    if (QuoteDetailsFacade.FLAG == 0)
    {
      if (model.isDisposed()) {
        return;
      }
      model = this.host.model;
    }
    QuoteDetailsModel.applyPropertyChange(model, this.host.model.getContract(), this.event.getPropertyName());
  }
}
