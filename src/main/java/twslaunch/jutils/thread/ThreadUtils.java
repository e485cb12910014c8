package twslaunch.jutils.thread;

/**
 * Runs tasks later on the event thread.
 */
public class ThreadUtils
{
  /** Runs the task once after the delay. */
  public static void schedule(int delayMillis, Runnable task)
  {
    DelayedTask.schedule(delayMillis, task);
  }
}
