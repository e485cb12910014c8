package jclient.record;

import jclient.Record;
import jclient.TopView;

/**
 * Tells whether the user sees a contract's market data in a view.
 */
public class AccessChecker
{
  public static boolean hasAccess(Record record, TopView view)
  {
    return record != null && record.getHolder() != null && !record.getHolder().isRestricted()
        && record.getHolder().getTopView(view == TopView.REGULAR) == view;
  }
}
