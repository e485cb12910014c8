package jsecdef.batch;

import jclient.Record;

/**
 * Receives the contracts (records) that a batch of lookups found.
 */
public interface RecordHandler
{
  void onRecords(Record[] records);
}
