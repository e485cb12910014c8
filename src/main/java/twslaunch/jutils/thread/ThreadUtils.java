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


  /** Runs the task later on the event thread, or on a worker thread when onWorker. */
  public static void runLater(boolean onWorker, Runnable task)
  {
    if (onWorker)
      jutils.StringUtils.execute(task);
    else
      javax.swing.SwingUtilities.invokeLater(task);
  }
}
