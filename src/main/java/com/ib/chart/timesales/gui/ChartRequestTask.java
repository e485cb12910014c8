package com.ib.chart.timesales.gui;

/**
 * The chart of the window draws its range from the window's rows.
 */
class ChartRequestTask implements Runnable
{
  private final TimeSalesWindow window;

  ChartRequestTask(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void run()
  {
    ChartController controller = Parts.of(window).controller;
    if (controller != null && !window.isClosed())
      controller.requestChart();
  }
}
