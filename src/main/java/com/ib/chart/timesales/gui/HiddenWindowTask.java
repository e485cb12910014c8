package com.ib.chart.timesales.gui;

/**
 * A refresh that came while the window was hidden: it runs again once the window shows.
 */
class HiddenWindowTask implements Runnable
{
  private final TimeSalesWindow window;

  HiddenWindowTask(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void run()
  {
    if (window.isVisible())
      window.refreshAll();
  }
}
