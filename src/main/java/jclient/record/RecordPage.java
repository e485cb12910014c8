package jclient.record;

import jclient.RecObservable;

/**
 * A page that owns market-data lines and is told when one of them is updated.
 */
public interface RecordPage
{
  void onObservableUpdated(RecObservable observable);
}
