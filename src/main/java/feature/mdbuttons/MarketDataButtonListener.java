package feature.mdbuttons;

import jclient.record.IAccessLevelListener;

/**
 * A window with market data buttons: it hears when the access to its contract's market data changes.
 */
public interface MarketDataButtonListener
{
  void onAccessLevelChanged(Object source, IAccessLevelListener.Action action);
}
