package com.ib.chart.timesales.gui;

import trader.configuration.NewsConfig;

/**
 * The tick settings changed: the window shows them.
 */
class ConfigChangeHandler implements NewsConfig
{
  private final TimeSalesWindow window;

  ConfigChangeHandler(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void onChanged() { window.refreshAll(); }
}
