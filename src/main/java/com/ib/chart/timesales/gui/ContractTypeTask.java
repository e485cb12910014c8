package com.ib.chart.timesales.gui;

/**
 * The window's contract changed: the chart shows for contracts of the standard field set when
 * the settings show it.
 */
class ContractTypeTask implements Runnable
{
  private final TimeSalesWindow window;
  private final boolean alternate;

  ContractTypeTask(TimeSalesWindow window, boolean alternate)
  {
    this.window = window;
    this.alternate = alternate;
  }

  public void run()
  {
    window.setChartVisible(!alternate && window.getConfig().isChartShown());
  }
}
