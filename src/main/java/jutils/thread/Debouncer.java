package jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread once its triggers have stopped for the quiet time: triggers
 * within that time collapse into one run.
 */
public class Debouncer
{
  private final Timer m_timer;

  private Debouncer(int quietMillis, final Runnable task)
  {
    m_timer = new Timer(quietMillis, e -> task.run());
    m_timer.setRepeats(false);
  }

  public static Debouncer create(int quietMillis, Runnable task)
  {
    return new Debouncer(quietMillis, task);
  }

  /** Runs the task after the quiet time, unless another trigger comes first. */
  public void trigger()
  {
    m_timer.restart();
  }

  public void cancel()
  {
    m_timer.stop();
  }
}
