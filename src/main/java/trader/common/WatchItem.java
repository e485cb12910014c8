package trader.common;

import jclient.Record;

/**
 * A contract on a market watch list.
 */
public class WatchItem
{
  private final Record m_record;

  public WatchItem(Record record)
  {
    m_record = record;
  }

  public Record getRecord() { return m_record; }
}
