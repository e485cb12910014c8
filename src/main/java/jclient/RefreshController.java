package jclient;

import java.util.Timer;

import javax.swing.SwingUtilities;

/**
 * Runs a refresh on the event thread at a fixed period while it is started.
 */
class RefreshController
{
  private final Runnable m_refresh;
  private final long m_period;
  private Timer m_timer;

  RefreshController(Runnable refresh, long period)
  {
    m_refresh = refresh;
    m_period = period;
  }

  synchronized void start()
  {
    if (m_timer != null)
      return;
    m_timer = new Timer("RefreshController", true);
    m_timer.schedule(new RefreshTask(this), m_period, m_period);
  }

  synchronized void stop()
  {
    if (m_timer != null)
      m_timer.cancel();
    m_timer = null;
  }

  static void runRefresh(RefreshController controller) { SwingUtilities.invokeLater(controller.m_refresh); }
}
