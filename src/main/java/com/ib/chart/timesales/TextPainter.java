package com.ib.chart.timesales;

import solleza.xml.Request;
import solleza.xml.ResultSet;

/**
 * Lists time and sales data in the window's table: the rows of the historical answers, then the
 * live ticks from the start of the range on.
 */
public class TextPainter implements TimeSalesListener
{
  private final TimeSalesModel model;
  private long start;

  public TextPainter(TimeSalesModel model, long start)
  {
    this.model = model;
    this.start = start;
  }

  protected TimeSalesModel getModel() { return model; }

  public void onQueryResult(Request request, ResultSet resultSet) { model.addResults(resultSet); }

  public void onTick(TimeSalesTick tick)
  {
    if (tick.getTimestamp() >= start)
      model.addTick(tick);
  }

  public void onAllQueryReturned() { model.onHistoryDone(); }

  /** The range starts anew: ticks before its start are not listed. */
  public void onTimeRange(long l, long r) { start = l; }

  public void onReset() { model.clear(); }

  /** Ticks before the time are not listed. */
  public void onTime(long time) { start = time; }
}
