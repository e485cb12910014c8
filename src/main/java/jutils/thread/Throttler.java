package jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread at most once in a period: a run asked for while the period is
 * running happens at its end, once.
 */
public class Throttler implements Runnable
{
  private final Runnable m_task;
  private final Timer m_timer;
  private boolean m_pending;

  private Throttler(int periodMillis, Runnable task)
  {
    m_task = task;
    m_timer = new Timer(periodMillis, e -> onPeriodEnd());
    m_timer.setRepeats(false);
  }

  public static Throttler create(int periodMillis, Runnable task) { return new Throttler(periodMillis, task); }

  /** Asks for a run: now when no period runs (a period starts), else at the period's end. */
  public synchronized void run()
  {
    if (m_timer.isRunning()) {
      m_pending = true;
      return;
    }
    m_timer.start();
    javax.swing.SwingUtilities.invokeLater(m_task);
  }

  private synchronized void onPeriodEnd()
  {
    if (m_pending) {
      m_pending = false;
      m_timer.start();
      m_task.run();
    }
  }

  public synchronized void stop()
  {
    m_timer.stop();
    m_pending = false;
  }
}
