package jclient;

/**
 * The result of a scan: its type and how many contracts it found.
 */
public class ScanEvent
{
  private final String m_scanType;
  private final int m_count;

  public ScanEvent(String scanType, int count)
  {
    m_scanType = scanType;
    m_count = count;
  }

  public String getScanType() { return m_scanType; }

  public int getCount() { return m_count; }
}
