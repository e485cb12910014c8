package feature.mdbuttons;

import jclient.Record;
import jclient.RecordHolder;

/**
 * Adds and removes access listeners on the market data line of a record; a record without a
 * line is skipped.
 */
public class AccessNotifier
{
  public static void addListener(Record record, AccessListener listener)
  {
    RecordHolder holder = Record.isNull(record) ? null : record.getHolder();
    if (holder != null)
      holder.addAccessListener(listener);
  }

  public static void removeListener(Record record, AccessListener listener)
  {
    RecordHolder holder = Record.isNull(record) ? null : record.getHolder();
    if (holder != null)
      holder.removeAccessListener(listener);
  }
}
