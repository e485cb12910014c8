package twslaunch.jutils.thread;

/**
 * Runs tasks once on the event thread after a delay.
 */
public class DelayedExecutor
{
  public static void schedule(int delayMillis, Runnable task)
  {
    DelayedTask.schedule(delayMillis, task);
  }

  /** The same as schedule, under the name older callers use. */
  public static void c(int delayMillis, Runnable task) { schedule(delayMillis, task); }
}
