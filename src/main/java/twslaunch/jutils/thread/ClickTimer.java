package twslaunch.jutils.thread;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Single-shot timer of a click: it fires once the multi-click interval has passed, unless it is
 * stopped by a further click first.
 */
public class ClickTimer
{
  private final Timer timer;

  private ClickTimer(int delayMillis, ActionListener listener)
  {
    this.timer = new Timer(delayMillis, listener);
    this.timer.setRepeats(false);
  }

  public static ClickTimer create(int delayMillis, ActionListener listener)
  {
    return new ClickTimer(delayMillis, listener);
  }

  /** Starts the interval again from now. */
  public void start()
  {
    this.timer.restart();
  }

  public void stop()
  {
    this.timer.stop();
  }
}
