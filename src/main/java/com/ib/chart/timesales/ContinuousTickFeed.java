package com.ib.chart.timesales;

import jclient.Record;

import solleza.DataProvider;
import solleza.HmdsClient;

/**
 * The ticks of a continuous future: the top data of the contract in front, as the record gives it.
 */
public class ContinuousTickFeed extends TickFeed
{
  public ContinuousTickFeed(TimeSalesModel model, Record contract, DataProvider provider)
  {
    super(model, contract, provider);
  }

  protected AbstractTimeSales createTimeSales(TimeSalesModel model, Record contract, HmdsClient client)
  {
    return new RecordTimeSales(model, contract, client);
  }
}
