package trader.common.data;

import jclient.Record;

/**
 * Told when a record's data came.
 */
public interface RecordListener
{
  void onData(Record record);
}
