package twslaunch.jutils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import jutils.ExtendedCalendar;

/**
 * The program's clock: the time now, and a tick at each minute for its listeners (on the event
 * thread).
 */
public class TimeService
{
  private static final TimeService INSTANCE = new TimeService();

  private final List<TimeListener> m_listeners = new CopyOnWriteArrayList<TimeListener>();
  private ScheduledExecutorService m_timer;

  public static TimeService getInstance() { return INSTANCE; }

  /** The time now. */
  public static ExtendedCalendar now() { return new ExtendedCalendar(System.currentTimeMillis()); }

  /** Adds the listener; the clock starts with the first one. */
  public synchronized void addListener(TimeListener listener)
  {
    m_listeners.add(listener);
    if (m_timer == null)
    {
      m_timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "clock");
        t.setDaemon(true);
        return t;
      });
      long toNextMinute = 60000 - System.currentTimeMillis() % 60000;
      m_timer.scheduleAtFixedRate(() -> SwingUtilities.invokeLater(this::tick), toNextMinute, 60000, TimeUnit.MILLISECONDS);
    }
  }

  public void removeListener(TimeListener listener) { m_listeners.remove(listener); }

  private void tick()
  {
    TimeEvent event = new TimeEvent(System.currentTimeMillis());
    for (TimeListener l : m_listeners)
      l.onTimeEvent(event);
  }
}
