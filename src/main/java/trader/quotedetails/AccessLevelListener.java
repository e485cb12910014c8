package trader.quotedetails;

import feature.mdbuttons.RecordAccessLevelListener;

import jclient.RecObservable;
import jclient.RecordHolder;
import jclient.record.IAccessLevelListener;

/**
 * Whatever the action kind, has the buttons panel refresh for the observed record. Observables that are
 * not RecordHolders are ignored.
 */
class AccessLevelListener
  implements RecordAccessLevelListener
{
  AccessLevelListener(QuoteDetailsButtonsPanel panel)
  {
    this.panel = panel;
  }
  
  final QuoteDetailsButtonsPanel panel;
  
  public void onAccessLevelChanged(RecObservable observable, IAccessLevelListener.Action action)
  {
    if (!(observable instanceof RecordHolder)) {
      return;
    }
    QuoteDetailsButtonsPanel.invokeRequestRefresh(this.panel, ((RecordHolder)observable).getRecord());
  }
}
