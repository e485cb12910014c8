package scanner;

/**
 * A running scan: its request.
 */
public class ScanSubscription
{
  private final ScanRequest m_request;

  public ScanSubscription(ScanRequest request) {
    m_request = request;
  }

  public ScanRequest getRequest() { return m_request; }
}
