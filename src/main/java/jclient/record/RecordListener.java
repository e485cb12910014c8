package jclient.record;

import jclient.Record;

/**
 * Hears how the loading of a contract's data goes: data came (complete: nothing more to come).
 */
public interface RecordListener
{
  void onRecordData(Record record, boolean complete);
}
