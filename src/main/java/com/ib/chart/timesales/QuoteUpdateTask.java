package com.ib.chart.timesales;

import jclient.BaseFrame;

import trader.common.WindowVisitor;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Refreshes every time and sales window of the manager (after a change of the settings).
 */
class QuoteUpdateTask implements WindowVisitor
{
  private final TimeSalesWindowManager manager;

  QuoteUpdateTask(TimeSalesWindowManager manager)
  {
    this.manager = manager;
  }

  public void visit(BaseFrame frame)
  {
    ((TimeSalesWindow) frame).refreshAll();
  }
}
