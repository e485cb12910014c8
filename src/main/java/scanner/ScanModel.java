package scanner;

/**
 * The scan of a scanner table; null subscription while none runs.
 */
public class ScanModel
{
  private volatile ScanSubscription m_subscription;

  public ScanSubscription getSubscription() { return m_subscription; }

  private final ScanState m_state = new ScanState();

  public ScanState getState() { return m_state; }
}
