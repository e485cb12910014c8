package jccp;

import java.util.HashMap;
import java.util.Map;

import jclient.PriceModel;
import jclient.Record;
import jfix.FixMessage;
import jfix.FixTags;
import jutils.StringUtils;

/**
 * Hands top updates made on the program's side to their contracts as if the market data server
 * had sent them (the price as last price, of the update's data type), and keeps the last update of
 * each contract with its tick limits.
 */
public class MarketDataDispatcher
{
  private final Map<Integer, TopMarketData> last = new HashMap<Integer, TopMarketData>();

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
    synchronized (this) {
      last.put(record.getConid(), data);
    }
    StringUtils.log("simulated top data " + data);
    FixMessage m = new FixMessage(FixTags.MARKET_DATA).add(FixTags.LAST, price);
    record.getHolder().applyMarketData(m, data.getType());
  }

  /** The last update of the contract; null when none was made. */
  public synchronized TopMarketData getLast(int conid) { return last.get(conid); }
}
