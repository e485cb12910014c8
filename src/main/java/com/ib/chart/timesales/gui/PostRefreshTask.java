package com.ib.chart.timesales.gui;

/**
 * After a refresh of the window's settings: its title and chart follow them.
 */
class PostRefreshTask implements Runnable
{
  private final TimeSalesWindow window;

  PostRefreshTask(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void run()
  {
    window.updateTitle();
    window.requestChartIfNeeded();
  }
}
