/*
 * Keeps a decaying peak of tick counts: a count above the peak raises it at once, while the
 * largest count seen from 5 to 15 seconds into each window becomes the peak when that window ends.
 * The table, if given, repaints whenever the peak changes.
 */
package qmor.tickdot;

import javax.swing.JTable;

public class TickCounter
{
  private static final long WINDOW_MS = 15000L;
  private static final long HOLD_MS = 10000L;
  private int peak;
  private int current;
  private long lastTime;
  private final JTable table;

  public TickCounter(JTable table) {
    this.table = table;
    this.lastTime = System.currentTimeMillis();
  }

  public int recordTick(int tickCount)
  {
    long now = System.currentTimeMillis();
    int changed = 0;
    if (now - this.lastTime > 15000L) {
      // the window has elapsed: publish its maximum and start a new one
      if (this.peak != this.current)
      {
        this.peak = this.current;
        changed = 1;
      }
      this.lastTime = now;
      this.current = 0;
    }
    else if (now - this.lastTime > 5000L) {
      if (tickCount > this.current) {
        this.current = tickCount;
      }
    }
    if ((tickCount > this.peak)) {
      this.peak = tickCount;
      changed = 1;
    }
    if ((changed != 0) &&
    (this.table != null)) {
      this.table.repaint();
    }

    return this.peak;
  }

}
