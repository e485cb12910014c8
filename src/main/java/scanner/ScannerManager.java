package scanner;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The scans of the session: the session id that names their requests, and the controllers that run
 * now until they are released.
 */
public class ScannerManager
{
  private static final AtomicInteger s_sessions = new AtomicInteger();

  private final int m_sessionId = s_sessions.incrementAndGet();
  private final Set<ScanController> m_active = new CopyOnWriteArraySet<ScanController>();

  /** The id of the session's scans. */
  public int sessionId() { return m_sessionId; }

  /** Notes a running scan. */
  public void register(ScanController controller) { m_active.add(controller); }

  /** The scan is done with: it is stopped if it still runs, and forgotten. */
  public void release(ScanController controller)
  {
    if (m_active.remove(controller) && !controller.getModel().getState().isStopped())
      controller.stop();
  }

  /** Whether the scan runs now. */
  public boolean isActive(ScanController controller) { return m_active.contains(controller); }


  // ---- custom scanner parameters (added by N15)

  private volatile String m_params;

  /** Takes the scanner parameters (their XML) in place of the server's; text that is not XML is refused with IllegalArgumentException. */
  public void loadParams(String xml)
  {
    try {
      javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
    } catch (Exception e) {
      throw new IllegalArgumentException("Not scanner parameters: " + e.getMessage(), e);
    }
    m_params = xml;
  }

  /** The custom scanner parameters; null when none were loaded. */
  public String getParams() { return m_params; }
}
