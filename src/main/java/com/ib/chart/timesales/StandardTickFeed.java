package com.ib.chart.timesales;

import jclient.ClientConfig;
import jclient.Record;

import solleza.DataProvider;
import solleza.HmdsClient;

/**
 * The ticks of a contract: its trades as TIME_SALES generic ticks when it sends them, else as the
 * changes of its top data.
 */
public class StandardTickFeed extends TickFeed
{
  public StandardTickFeed(TimeSalesModel model, Record contract, DataProvider provider)
  {
    super(model, contract, provider);
  }

  protected AbstractTimeSales createTimeSales(TimeSalesModel model, Record contract, HmdsClient client)
  {
    return ClientConfig.getInstance().getServices().getTorleRelHelper().usesGenericTicks(contract)
        ? new TorleRelTimeSales(model, contract, client) : new RecordTimeSales(model, contract, client);
  }
}
