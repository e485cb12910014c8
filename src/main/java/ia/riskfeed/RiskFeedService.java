package ia.riskfeed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.DataRecord;

import jclient.LsCallback;
import jclient.RecObservable;
import jclient.Record;

/**
 * The market data feed of the portfolio analysis: while started, it keeps the contracts it tracks
 * subscribed and tells its listeners of their changes.
 */
public class RiskFeedService
{
  private static final RiskFeedService s_instance = new RiskFeedService();

  private final List<RiskFeedListener> m_listeners = new CopyOnWriteArrayList<RiskFeedListener>();
  private final Map<Record, LsCallback> m_tracked = new ConcurrentHashMap<Record, LsCallback>();
  private volatile boolean m_started;

  public static RiskFeedService getInstance() { return s_instance; }

  public boolean isStarted() { return m_started; }

  public void start() { m_started = true; }

  /** Subscribes the contract's market data (once) while the feed runs. */
  public void track(final Record record)
  {
    if (!m_started || m_tracked.containsKey(record))
      return;
    LsCallback callback = new LsCallback() {
      public void onLs(RecObservable observable)
      {
        DataRecord data = new DataRecord(record);
        for (RiskFeedListener l : m_listeners)
          l.onContractUpdate(new ContractID(record.getConid()), data);
      }
    };
    if (m_tracked.putIfAbsent(record, callback) == null)
      record.subscribe(callback, 0);
  }

  public void addListener(RiskFeedListener listener) { m_listeners.add(listener); }

  public void removeListener(RiskFeedListener listener) { m_listeners.remove(listener); }
}
