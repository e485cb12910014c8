package twslaunch.jutils.thread;

import javax.swing.Timer;

/**
 * Runs tasks once on the event thread after a delay.
 */
public class Scheduler
{
  public static void schedule(int delayMs, final Runnable task)
  {
    Timer timer = new Timer(delayMs, e -> task.run());
    timer.setRepeats(false);
    timer.start();
  }
}
