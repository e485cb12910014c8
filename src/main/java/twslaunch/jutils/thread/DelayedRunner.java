package twslaunch.jutils.thread;

/**
 * Runs tasks once on the event thread after a delay.
 */
public class DelayedRunner
{
  /** Runs the task on the event thread once the delay has passed. */
  public static void runAfter(int delayMillis, Runnable task)
  {
    DelayedTask.schedule(delayMillis, task);
  }


  /** Same as runAfter. */
  public static void runLater(int delayMillis, Runnable task)
  {
    runAfter(delayMillis, task);
  }
}
