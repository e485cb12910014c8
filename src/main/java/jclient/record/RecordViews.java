package jclient.record;

import jclient.Record;
import jclient.RecordHolder;
import jclient.TopView;

/**
 * Which market data views a record's line has.
 */
public class RecordViews
{
  /** True when the record's line has the view active; false for a record without a line. */
  public static boolean hasView(Record record, TopView view)
  {
    RecordHolder holder = Record.isNull(record) ? null : record.getHolder();
    return holder != null && holder.isViewActive(view);
  }
}
