package com.ib.chart.timesales;

import belvalio.chart.TwsGraphSettings;

import solleza.HmdsClient;

/**
 * Time and sales of a graph drawn in a chart: the rows go to the table as text does, and the chart
 * of the graph is told to draw the new ones (notify: on each tick).
 */
public class ChartPainter extends TextPainter
{
  private final HmdsClient client;
  private final TwsGraphSettings graph;
  private final boolean notify;

  public ChartPainter(HmdsClient client, TimeSalesModel model, TwsGraphSettings graph, long start, boolean notify)
  {
    super(model, start);
    this.client = client;
    this.graph = graph;
    this.notify = notify;
  }

  public TwsGraphSettings getGraph() { return graph; }

  public HmdsClient getClient() { return client; }

  public void onTick(TimeSalesTick tick)
  {
    super.onTick(tick);
    if (notify)
      getModel().fireTableDataChanged();
  }
}
