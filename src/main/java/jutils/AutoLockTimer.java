package jutils;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Timer;

/**
 * Locks the program after a time without input from the user: its listeners are told; a timeout of
 * 0 switches it off. Any key or mouse input starts the time again.
 */
public class AutoLockTimer
{
  private static final AutoLockTimer INSTANCE = new AutoLockTimer();

  private final Timer m_timer = new Timer(0, e -> fire());
  private final List<Runnable> m_listeners = new CopyOnWriteArrayList<Runnable>();
  private int m_timeout;

  private AutoLockTimer()
  {
    m_timer.setRepeats(false);
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
      if (m_timeout > 0)
        m_timer.restart();
    }, AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
  }

  public static AutoLockTimer getInstance() { return INSTANCE; }

  /** The time without input (ms) after which the program locks; 0 = never. */
  public synchronized void setTimeout(int timeoutMs)
  {
    m_timeout = timeoutMs;
    m_timer.stop();
    if (timeoutMs > 0)
    {
      m_timer.setInitialDelay(timeoutMs);
      m_timer.restart();
    }
  }

  public int getTimeout() { return m_timeout; }

  /** Told when the program locks. */
  public void addListener(Runnable listener) { m_listeners.add(listener); }

  private void fire()
  {
    for (Runnable l : m_listeners)
      l.run();
  }
}
