package twslaunch.jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task once on the event thread after a delay.
 */
public class Delay
{
  public static void schedule(int delayMillis, final Runnable task)
  {
    Timer timer = new Timer(delayMillis, e -> task.run());
    timer.setRepeats(false);
    timer.start();
  }
}
