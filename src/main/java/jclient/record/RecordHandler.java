package jclient.record;

import jclient.RecordHolder;

/**
 * Is told when the values of a record holder change (RecordHolder.addHandler).
 */
public interface RecordHandler
{
  void onRecordChanged(RecordHolder holder);
}
