package jclient.record;

import jclient.RecObservable;

/**
 * Watches the market-data access level of a line (RecObservable.addAccessListener).
 */
public interface AccessLevelWatcher
{
  void onAccessLevelChanged(RecObservable observable, IAccessLevelListener.Action action);
}
