package jclient.page;

import jclient.Record;
import jclient.Subscription;

/**
 * Told when a page has inserted a row.
 */
public interface InsertCallback
{
  void onInserted(Subscription at, Record record);
}
