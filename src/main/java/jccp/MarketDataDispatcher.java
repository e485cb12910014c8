package jccp;

import jclient.PriceModel;
import jclient.Record;
import jfix.FixMessage;
import jfix.FixTags;
import jutils.StringUtils;

/**
 * Hands top updates made on the program's side to their contracts as if the market data server
 * had sent them (the price as last price, of the update's data type); the update with its tick
 * limits goes to the log.
 */
public class MarketDataDispatcher
{
  public void publish(TopMarketData data)
  {
    publish(data.getRecord(), data, data.getPrice());
  }

  /** As publish, at the price of the model. */
  public void publishFor(Record record, TopMarketData data, PriceModel model)
  {
    publish(record, data, model.getPrice());
  }

  private void publish(Record record, TopMarketData data, double price)
  {
    StringUtils.log("simulated top data " + data);
    FixMessage m = new FixMessage(FixTags.MARKET_DATA).add(FixTags.LAST, price);
    record.getHolder().applyMarketData(m, data.getType());
  }
}
