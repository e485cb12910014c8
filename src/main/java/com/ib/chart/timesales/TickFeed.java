package com.ib.chart.timesales;

import belvalio.chart.TwsGraphSettings;

import jclient.Record;

import solleza.DataProvider;
import solleza.HmdsClient;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The live ticks of a time and sales window: the contract's trades and quotes as they come, into
 * the window's rows from the start of its range.
 */
public abstract class TickFeed
{
  private final TimeSalesModel model;
  private final Record contract;
  private final HmdsClient client;
  private AbstractTimeSales timeSales;
  private TimeSalesWindow window;

  protected TickFeed(TimeSalesModel model, Record contract, DataProvider provider)
  {
    this.model = model;
    this.contract = contract;
    this.client = provider instanceof HmdsClient ? (HmdsClient) provider : null;
  }

  /** The source of the ticks of the contract. */
  protected abstract AbstractTimeSales createTimeSales(TimeSalesModel model, Record contract, HmdsClient client);

  public void attach(TimeSalesWindow window)
  {
    this.window = window;
    timeSales = createTimeSales(model, contract, client);
    timeSales.setFrame(window);
  }

  /** The ticks go to the rows from the start on (the subscriptions start with the first update). */
  public void update(TwsGraphSettings graph, long start)
  {
    if (timeSales == null)
      return;
    timeSales.detach();
    timeSales = createTimeSales(model, contract, client);
    timeSales.setFrame(window);
    timeSales.configure(graph, start);
  }

  public void reset()
  {
    if (timeSales != null)
      timeSales.reset();
  }

  public void detach()
  {
    if (timeSales != null)
      timeSales.detach();
    timeSales = null;
  }
}
