package jclient.record;

/**
 * The size of a market-data request: how many records ask for the line.
 */
public class RecordRequest
{
  private final int m_count;

  public RecordRequest(int count, int ownedCount) {
    m_count = count;
  }

  public static RecordRequest of(int count) { return new RecordRequest(count, -1); }

  public int getCount() { return m_count; }
}
