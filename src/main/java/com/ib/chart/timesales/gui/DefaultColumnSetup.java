package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.columns.ColumnSetup;
import com.ib.chart.timesales.columns.TimeSalesColumn;

/**
 * The columns of a window as its contract shows prices: with the contract's decimals.
 */
class DefaultColumnSetup implements ColumnSetup
{
  private final TimeSalesWindow window;

  DefaultColumnSetup(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void apply(TimeSalesColumn column)
  {
    if (window.getContract() != null && window.getContract().getMarketRule() != null)
      column.setDecimals(window.getContract().getMarketRules().getDecimals());
  }
}
