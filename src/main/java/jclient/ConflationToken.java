package jclient;

/**
 * A row's handle on the conflation: it asks for a conflated refresh of the row.
 */
public class ConflationToken implements Runnable
{
  private final BaseRow m_row;
  private Conflation m_conflation;

  public ConflationToken(BaseRow row) {
    m_row = row;
  }

  void attach(Conflation conflation) { m_conflation = conflation; }

  public void request() {
    if (m_conflation != null) {
      m_conflation.request(this);
    }
  }

  public void release() {
    if (m_conflation != null) {
      m_conflation.release(this);
      m_conflation = null;
    }
  }

  /** Repaints the row in its container now. */
  public void run() { m_row.repaint(); }
}
