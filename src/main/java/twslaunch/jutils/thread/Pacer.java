package twslaunch.jutils.thread;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hands out permits no faster than one per interval: each release() asks for a permit, and the
 * listener is called (on the pacer's thread) at the earliest one interval after the last permit.
 * Releases that come while a permit is due make no second call.
 */
public class Pacer
{
  /** Told when a permit is available. */
  public interface IPermitListener
  {
    void onPermitAvailable();
  }

  private final int m_interval;
  private final IPermitListener m_listener;
  private final Timer m_timer = new Timer("pacer", true);
  private long m_last;
  private boolean m_due;
  private boolean m_stopped;

  private Pacer(int interval, IPermitListener listener)
  {
    m_interval = interval;
    m_listener = listener;
  }

  public static Pacer create(int interval, IPermitListener listener)
  {
    return new Pacer(interval, listener);
  }

  public synchronized void release()
  {
    if (m_due || m_stopped)
      return;
    m_due = true;
    long delay = Math.max(0, m_last + m_interval - System.currentTimeMillis());
    m_timer.schedule(new TimerTask()
    {
      public void run()
      {
        synchronized (Pacer.this)
        {
          m_due = false;
          m_last = System.currentTimeMillis();
        }
        m_listener.onPermitAvailable();
      }
    }, delay);
  }

  public synchronized void stop()
  {
    m_stopped = true;
    m_timer.cancel();
  }
}
