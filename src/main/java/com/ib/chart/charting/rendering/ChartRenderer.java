package com.ib.chart.charting.rendering;

import belvalio.chart.TwsChartSettings;

/**
 * The drawing of a chart that another window (time and sales) follows: its settings, the time range
 * it shows, and its release when the follower lets go.
 */
public interface ChartRenderer
{
  TwsChartSettings getChartSettings();

  void setRange(long start, long end);

  void release();
}
