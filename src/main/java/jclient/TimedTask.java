package jclient;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Runs a task on a thread of its own; the callback is told on the event thread when it finished,
 * or when the time allowed is over, whichever comes first (once).
 */
public class TimedTask
{
  private final Runnable m_task;
  private final long m_timeout;
  private final TaskCallback m_callback;
  private final AtomicBoolean m_done = new AtomicBoolean();
  private Thread m_thread;

  public TimedTask(Runnable task, long timeoutMillis, TaskCallback callback)
  {
    m_task = task;
    m_timeout = timeoutMillis;
    m_callback = callback;
  }

  public synchronized void start()
  {
    if (m_thread != null)
      return;
    final Timer timer = new Timer((int) Math.min(Integer.MAX_VALUE, m_timeout), e -> finish());
    timer.setRepeats(false);
    timer.start();
    m_thread = new Thread(() -> {
      try {
        m_task.run();
      } finally {
        SwingUtilities.invokeLater(() -> {
          timer.stop();
          finish();
        });
      }
    }, "TimedTask");
    m_thread.setDaemon(true);
    m_thread.start();
  }

  private void finish()
  {
    if (m_done.compareAndSet(false, true) && m_callback != null)
      m_callback.onComplete();
  }

  public boolean isDone() { return m_done.get(); }
}
