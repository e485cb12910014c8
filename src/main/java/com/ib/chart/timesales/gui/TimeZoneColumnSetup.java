package com.ib.chart.timesales.gui;

import java.util.TimeZone;

import com.ib.chart.timesales.columns.ColumnSetup;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.TimeSalesColumn;

/**
 * The time column in the window's time zone (then the next setup, if any).
 */
class TimeZoneColumnSetup implements ColumnSetup
{
  private final TimeZone zone;
  private final ColumnSetup next;

  TimeZoneColumnSetup(TimeZone zone, ColumnSetup next)
  {
    this.zone = zone;
    this.next = next;
  }

  public void apply(TimeSalesColumn column)
  {
    if (column instanceof DateTimeColumn)
      ((DateTimeColumn) column).setTimeZone(zone);
    if (next != null)
      next.apply(column);
  }
}
