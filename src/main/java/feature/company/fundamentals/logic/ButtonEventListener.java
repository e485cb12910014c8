package feature.company.fundamentals.logic;

import jclient.RecObservable;
import jclient.record.IAccessLevelListener;

import feature.mdbuttons.ButtonsListener;

import jutils.StringUtils;

/**
 * The market data access of the strip's record changed: the strip is shown again (on the event
 * thread).
 */
class ButtonEventListener implements ButtonsListener
{
  final FundamentalsPanel panel;

  ButtonEventListener(FundamentalsPanel panel)
  {
    this.panel = panel;
  }

  public void onAccessLevelChanged(RecObservable observable, IAccessLevelListener.Action action)
  {
    StringUtils.invokeLater(() -> FundamentalsPanel.dispatchStateEvent(panel, new StateEvent(this, StateEvent.MD_CHANGED)));
  }
}
