package jutils;

import javax.swing.Timer;

/**
 * A named timer that runs its task on the event thread after a delay, once or repeatedly.
 */
public class DelayTimer
{
  private final String m_name;
  private final Timer m_timer;

  public DelayTimer(String name, long delayMs, final Runnable task)
  {
    m_name = name;
    m_timer = new Timer((int)delayMs, e -> task.run());
  }

  public boolean isRunning() { return m_timer.isRunning(); }

  /** Starts (or restarts) the timer: the task runs after the delay, once when oneShot. */
  public void start(boolean oneShot, long delayMs)
  {
    m_timer.setRepeats(!oneShot);
    m_timer.setInitialDelay((int)delayMs);
    m_timer.setDelay((int)delayMs);
    m_timer.restart();
  }


  public String toString() { return m_name + (isRunning() ? " running" : ""); }
}
