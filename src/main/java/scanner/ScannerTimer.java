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
  // one thread for the tasks of all scanner timers
  private static final Timer s_timer = new Timer("ScannerTimer", true);
  private final Map<Integer, TimerTask> m_tasks = new HashMap<Integer, TimerTask>();
  private int m_lastId;

  /** Runs the task after the delay (ms), then every period (ms; 0: once). Returns its id. */
  public synchronized int start(final Runnable task, long delay, final long period)
  {
    final int id = ++m_lastId;
    TimerTask t = new TimerTask() {
      public void run()
      {
        if (period <= 0)
          forget(id);
        task.run();
      }
    };
    m_tasks.put(id, t);
    if (period > 0)
      s_timer.schedule(t, delay, period);
    else
      s_timer.schedule(t, delay);
    return id;
  }

  private synchronized void forget(int id) { m_tasks.remove(id); }

  /** Stops the task of the id. */
  public synchronized void stop(int id)
  {
    TimerTask t = m_tasks.remove(id);
    if (t != null)
      t.cancel();
  }

}
