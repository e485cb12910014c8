package com.ib.chart.timesales.columns;

/**
 * Sets up the columns of time and sales for something the window shows (its time zone, the price
 * rules of its contract, its colours).
 */
public interface ColumnSetup
{
  void apply(TimeSalesColumn column);
}
