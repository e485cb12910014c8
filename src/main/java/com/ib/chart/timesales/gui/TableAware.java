package com.ib.chart.timesales.gui;

/**
 * Runs once the split pane of the chart and the table is shown: with load, the chart asks for its data.
 */
class TableAware implements Runnable
{
  private final TimeSalesWindow window;
  private final boolean load;

  TableAware(TimeSalesWindow window, boolean load)
  {
    this.window = window;
    this.load = load;
  }

  public void run()
  {
    if (load)
      window.requestChartIfNeeded();
  }
}
