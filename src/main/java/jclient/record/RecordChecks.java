package jclient.record;

import jclient.Record;
import jclient.TopView;

/**
 * Checks on records.
 */
public class RecordChecks
{
  /** Whether the record's line has the view (REGULAR or FROZEN) active. */
  public static boolean hasTopView(Record r, TopView view) {
    return !Record.isNull(r) && r.getHolder().isViewActive(view);
  }
}
