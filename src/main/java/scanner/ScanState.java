package scanner;

/**
 * Whether a scan is stopped.
 */
public class ScanState
{
  private volatile boolean m_stopped;

  public boolean isStopped() { return m_stopped; }

  public void setStopped(boolean stopped) { m_stopped = stopped; }
}
