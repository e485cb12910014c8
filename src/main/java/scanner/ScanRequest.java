package scanner;

/**
 * What a scan asks the server for.
 */
public class ScanRequest
{
  private final ScanType m_scanType;

  public ScanRequest(ScanType scanType) {
    m_scanType = scanType;
  }

  public ScanType getScanType() { return m_scanType; }
}
