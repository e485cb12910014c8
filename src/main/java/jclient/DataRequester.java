/*
 * Sends one market data snapshot request per record and collects every callback that asks for that
 * record while the answer is pending. The first request for a record creates its waiting list and
 * sends the request; later ones only join the list. When the snapshot or an error arrives, the
 * recipient calls onData, which takes the whole list out of the map and answers each callback
 * once.
 */
package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jccp.MarketDataType;

/**
 * Requests a data snapshot of a record; the callbacks wait until its answer arrives (onData), or
 * the server's error.
 */
public class DataRequester
{
  /**
   * A record has an entry only between its first request and its answer.
   */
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
    // The request is sent outside the lock, and only by the caller that created the list.
    if (first) {
      MarketDataRequest request = new MarketDataRequest(new SubscriptionEntry(this, r, r.getExchange(), 0, r.getFieldSet(), 0,
        r.getName(), null, r.getSymbol(), r.getCurrency(), r.getExpiry(), r.getStrike(), null, true, MarketDataType.TOP));
      request.setRecipient(new SnapshotRecipient(r));
      ClientContext.getInstance().getMarketDataSender().requestSnapshot(RequestList.of(request));
    }
  }

  /** Applies the snapshot to the record, then answers its callbacks (also when the server has no data). */
  private class SnapshotRecipient implements rallero.DataRecipient
  {
    private final Record m_record;
    private final rallero.RecipientTags m_tags = new rallero.RecipientTags(this);

    SnapshotRecipient(Record record) {
      m_record = record;
    }

    public void register(char requestType, int tickType, MarketDataTag tag, rallero.IMktDataRecipient.DataSource source,
      MarketDataType type) {
      m_tags.register(requestType, tickType, tag, source, type);
    }

    public void unregister(MarketDataTag tag, MarketDataType type) { m_tags.unregister(tag, type); }

    public List getTags(MarketDataType type) { return m_tags.getTags(type); }

    public MarketDataTag getTag(MarketDataType type, int tickType) { return m_tags.getTag(type, tickType); }

    public void onMarketData(MarketDataTag tag, jfix.FixMessage message) {
      // The message is applied to the record before the callbacks run, so they read the new
      // values.
      m_record.getHolder().applyMarketData(message, MarketDataType.TOP);
      onData(m_record);
    }

    /**
     * An error still answers the callbacks and clears the entry, so no caller waits forever.
     */
    public void onMarketDataError(MarketDataTag tag, String text) { onData(m_record); }
  }

  /** The answer for the record arrived: its callbacks are told. */
  public void onData(Record r) {
    List<DataCallback> list;
    synchronized (this) {
      // The list leaves the map under the lock, and the callbacks run after it is released. A
      // request after this starts a new list and a new snapshot, and a second answer finds no list
      // and does nothing.
      list = m_waiting.remove(r);
    }
    if (list != null) {
      for (DataCallback cb : list) {
        cb.onData(r);
      }
    }
  }
}
