package jsecdef;

import jclient.Record;

/**
 * The contracts a security definition request found.
 */
public class SecDefResult
{
  private final Record[] m_records;

  public SecDefResult(Record[] records)
  {
    m_records = records.clone();
  }

  public Record[] getRecords() { return m_records.clone(); }

  public boolean isEmpty() { return m_records.length == 0; }
}
