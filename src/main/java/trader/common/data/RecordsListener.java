package trader.common.data;

import jclient.Record;

/**
 * Receives records that were asked for.
 */
public interface RecordsListener
{
  void onRecords(Record[] records);
}
