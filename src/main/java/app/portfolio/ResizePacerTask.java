package app.portfolio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * Paces the refresh of a risk panel while it is resized: one refresh a short while after a resize,
 * however many resizes come in the meantime.
 */
class ResizePacerTask extends ComponentAdapter
{
  private static final long DELAY_MS = 200;

  private final RiskNavPanel m_panel;
  private volatile boolean m_scheduled;

  ResizePacerTask(RiskNavPanel panel) { m_panel = panel; }

  RiskNavPanel getPanel() { return m_panel; }

  public void componentResized(ComponentEvent e)
  {
    if (m_scheduled)
      return;
    m_scheduled = true;
    ServiceLocator.instance().scheduler().schedule(new Runnable() {
      public void run()
      {
        m_scheduled = false;
        SwingUtilities.invokeLater(new RefreshTask(ResizePacerTask.this));
      }
    }, DELAY_MS);
  }
}
