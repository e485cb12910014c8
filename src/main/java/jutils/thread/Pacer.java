package jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread at most once per interval: the first request starts the interval,
 * requests made until it ends join that one run, so the run sees the latest state.
 */
public class Pacer
{
  private final Timer timer;

  private Pacer(int intervalMillis, final Runnable task)
  {
    this.timer = new Timer(intervalMillis, e -> task.run());
    this.timer.setRepeats(false);
  }

  public static Pacer create(int intervalMillis, Runnable task)
  {
    return new Pacer(intervalMillis, task);
  }

  /** Asks for a run at the end of the current interval, starting one if none is running. */
  public void schedule()
  {
    if (!this.timer.isRunning())
      this.timer.start();
  }

  /** Drops a pending run. */
  public void stop()
  {
    this.timer.stop();
  }
}
