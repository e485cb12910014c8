package scanner;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs tasks after a delay, once or repeatedly, each under an id that stops it.
 */
public class ScannerTimer
{
  private final Timer m_timer = new Timer("ScannerTimer", true);
  private final Map<Integer, TimerTask> m_tasks = new HashMap<Integer, TimerTask>();
  private int m_lastId;

  /** Runs the task after the delay (ms), then every period (ms; 0: once). Returns its id. */
  public synchronized int start(final Runnable task, long delay, long period)
  {
    final int id = ++m_lastId;
    TimerTask t = new TimerTask() {
      public void run() { task.run(); }
    };
    m_tasks.put(id, t);
    if (period > 0)
      m_timer.schedule(t, delay, period);
    else
      m_timer.schedule(t, delay);
    return id;
  }

  /** Stops the task of the id. */
  public synchronized void stop(int id)
  {
    TimerTask t = m_tasks.remove(id);
    if (t != null)
      t.cancel();
  }

}
