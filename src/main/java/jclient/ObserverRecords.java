package jclient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.record.MarketDataRecord;
import jclient.record.RankedRecord;

import torlerel.TickTagRegistry;

/**
 * The callbacks registered on a market-data line with their priorities. A priority above zero
 * makes a priority record; RowRecords are owned by table rows. The owner's state flags tell
 * whether the records are pending, loaded, subscribed or deferred.
 */
class ObserverRecords
{
  private final RecObservable m_owner;
  private final Comparator m_order;
  private final Map<LsCallback, Integer> m_entries = new LinkedHashMap<LsCallback, Integer>();
  private RecObservable$FrozenRejectType m_rejectType = RecObservable$FrozenRejectType.NOT_REJECTED;

  /** order sorts the copies handed out; null keeps the order of registration. */
  ObserverRecords(RecObservable owner, Comparator order) {
    m_owner = owner;
    m_order = order;
  }

  static List entriesCopy(ObserverRecords records) {
    List copy;
    synchronized (records) {
      copy = new ArrayList(records.m_entries.keySet());
    }
    if (records.m_order != null) {
      copy.sort(records.m_order);
    }
    return copy;
  }

  synchronized void add(LsCallback callback, int priority) { m_entries.put(callback, priority); }

  synchronized boolean contains(LsCallback callback) { return m_entries.containsKey(callback); }

  synchronized void remove(LsCallback callback) { m_entries.remove(callback); }

  synchronized void clear() { m_entries.clear(); }

  synchronized Integer getPriority(LsCallback callback) { return m_entries.get(callback); }

  synchronized int size() { return m_entries.size(); }

  int recordCount() { return size(); }

  boolean hasRecords() { return size() > 0; }

  boolean hasAny() { return size() > 0; }

  synchronized int priorityCount() {
    int n = 0;
    for (Integer p : m_entries.values()) {
      if (p.intValue() > 0) {
        n++;
      }
    }
    return n;
  }

  synchronized int frozenCount() {
    int n = 0;
    for (Map.Entry<LsCallback, Integer> e : m_entries.entrySet()) {
      if (e.getValue().intValue() > 0 && RecObservable.isFrozenRecord(e.getKey())) {
        n++;
      }
    }
    return n;
  }

  /** The records that wait for the first unload of the child cache. */
  synchronized int tickRecordCount() {
    int n = 0;
    for (LsCallback cb : m_entries.keySet()) {
      if (cb instanceof MarketDataRecord && ((MarketDataRecord) cb).hasTickType(TickTagRegistry.UNLOAD_TICK_TYPE)) {
        n++;
      }
    }
    return n;
  }

  synchronized int ownedCount() {
    int n = 0;
    for (LsCallback cb : m_entries.keySet()) {
      if (cb instanceof RowRecord) {
        n++;
      }
    }
    return n;
  }

  boolean hasOwned() { return ownedCount() > 0; }

  boolean hasRemaining() { return size() > priorityCount(); }

  synchronized boolean hasFrozen() {
    for (LsCallback cb : m_entries.keySet()) {
      if (RecObservable.isFrozenRecord(cb)) {
        return true;
      }
    }
    return false;
  }

  synchronized boolean hasVisible() {
    for (LsCallback cb : m_entries.keySet()) {
      if (cb instanceof RankedRecord && ((RankedRecord) cb).getVisPriority() > 0) {
        return true;
      }
    }
    return false;
  }

  boolean hasAtTop() { return hasAny() && m_owner.isTopActive(); }

  boolean hasPending() { return hasAny() && m_owner.isPending(); }

  boolean hasLoaded() { return hasAny() && m_owner.isReady(); }

  boolean hasSubscribed() { return hasAny() && m_owner.isSubscribed(); }

  boolean hasDeferred() { return hasAny() && m_owner.isDeferred(); }

  /** The reject the records' own subscription got (REJECTED_SUBSCRIBE_REGULAR). */
  void setFrozenRejectType(RecObservable$FrozenRejectType rejectType) { m_rejectType = rejectType; }

  RecObservable$FrozenRejectType getFrozenRejectType() { return m_rejectType; }

  /** When the line's busy state changed, its answer arrived: every record is told. */
  void onBusyChanged(boolean changed) {
    if (!changed) {
      return;
    }
    for (Object cb : entriesCopy(this)) {
      ((LsCallback) cb).onLs(m_owner);
    }
  }
}
