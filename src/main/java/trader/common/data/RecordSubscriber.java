package trader.common.data;

import jclient.Record;

/**
 * Subscribes the price of a record (a snapshot of its last or close).
 */
public interface RecordSubscriber
{
  void subscribeLastPrice(Record record);
}
