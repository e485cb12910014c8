package jclient.record;

/**
 * The size of a market-data request: how many records ask for the line, and how many of them are
 * owned by table rows (-1 when not counted).
 */
public class RecordRequest
{
  private final int m_count;
  private final int m_ownedCount;

  public RecordRequest(int count, int ownedCount) {
    m_count = count;
    m_ownedCount = ownedCount;
  }

  public static RecordRequest of(int count) { return new RecordRequest(count, -1); }

  public int getCount() { return m_count; }
}
