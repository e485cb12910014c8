package twslaunch.jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task once on the event thread after a delay. Starting again restarts the delay; stopping
 * cancels a pending run.
 */
public class DelayedTask
{
  private final Timer timer;

  private DelayedTask(int delayMillis, final Runnable task)
  {
    this.timer = new Timer(delayMillis, e -> task.run());
    this.timer.setRepeats(false);
  }

  /** A task that is not started yet. */
  public static DelayedTask create(int delayMillis, Runnable task)
  {
    return new DelayedTask(delayMillis, task);
  }

  /** A task that is started at once. */
  public static DelayedTask schedule(int delayMillis, Runnable task)
  {
    DelayedTask result = create(delayMillis, task);
    result.start();
    return result;
  }

  public void start()
  {
    this.timer.restart();
  }

  public void stop()
  {
    this.timer.stop();
  }


  /** Cancels a pending run. */
  public void cancel()
  {
    stop();
  }
}
