package jclient.record;

import jclient.Record;
import jclient.TopView;

/**
 * Tests on records.
 */
public class RecordUtils
{
  /** Whether the record's market data give the top view (real-time or frozen data). */
  public static boolean hasPermission(Record record, TopView view)
  {
    return !Record.isEmpty(record) && record.getHolder().getTopView(false) == view;
  }
}
