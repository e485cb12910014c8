package jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread a delay after it is scheduled; scheduling again before it runs
 * moves it to a delay from then (so a burst of requests runs it once).
 */
public class DelayedTask
{
  private final Timer m_timer;

  private DelayedTask(int delayMillis, Runnable task)
  {
    m_timer = new Timer(delayMillis, e -> task.run());
    m_timer.setRepeats(false);
  }

  public static DelayedTask create(int delayMillis, Runnable task) { return new DelayedTask(delayMillis, task); }

  public void schedule() { m_timer.restart(); }

  public void cancel() { m_timer.stop(); }

  public boolean isPending() { return m_timer.isRunning(); }
}
