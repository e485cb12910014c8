package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jccp.MarketDataType;

/**
 * Requests a data snapshot of a record; the callbacks wait until its answer arrives (onData).
 */
public class DataRequester
{
  private final Map<Record, List<DataCallback>> m_waiting = new HashMap<Record, List<DataCallback>>();

  public void request(Record r, DataCallback cb) {
    boolean first;
    synchronized (this) {
      List<DataCallback> list = m_waiting.get(r);
      first = list == null;
      if (first) {
        list = new ArrayList<DataCallback>();
        m_waiting.put(r, list);
      }
      list.add(cb);
    }
    if (first) {
      ClientConfig.getInstance().subscribeMarketData(new SubscriptionEntry(this, r, r.getExchange(), 0, r.getFieldSet(), 0,
        r.getName(), null, r.getSymbol(), r.getCurrency(), r.getExpiry(), r.getStrike(), null, true, MarketDataType.TOP));
    }
  }

  /** The answer for the record arrived: its callbacks are told. */
  public void onData(Record r) {
    List<DataCallback> list;
    synchronized (this) {
      list = m_waiting.remove(r);
    }
    if (list != null) {
      for (DataCallback cb : list) {
        cb.onData(r);
      }
    }
  }
}
