package twslaunch.jutils.thread;

/**
 * Runs tasks once on the event thread after a delay.
 */
public class DelayedTasks
{
  public static void runAfter(int delayMillis, Runnable task)
  {
    DelayedTask.schedule(delayMillis, task);
  }
}
