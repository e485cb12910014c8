package com.ib.chart.timesales;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.common.factory.WindowRestorer;

/**
 * Restores the saved time and sales windows through their factory.
 */
class DateRangeLabelSource implements WindowRestorer
{
  private final TimeSalesWindowFactory factory;

  DateRangeLabelSource(TimeSalesWindowFactory factory)
  {
    this.factory = factory;
  }

  public void restore(WindowConfiguration config, WindowSlot slot)
  {
    factory.restoreWindow(config, slot);
  }
}
