package com.ib.chart.timesales;

import feature.lh.LiquidHours;

/**
 * The schedule of a contract's liquid hours: resolve gives the start of the liquid session a time
 * lies in (0 for none). EMPTY knows no session; HALF_DAY stands for the twelve hours before.
 */
class RatiosUpdateTask
{
  static final RatiosUpdateTask EMPTY = new RatiosUpdateTask(null);
  static final RatiosUpdateTask HALF_DAY = new RatiosUpdateTask(null);

  private final LiquidHours hours;

  RatiosUpdateTask(LiquidHours hours)
  {
    this.hours = hours;
  }

  long resolve(long time)
  {
    if (this == HALF_DAY)
      return time - 43200000L;
    return hours == null ? 0 : hours.sessionStart(time);
  }
}
