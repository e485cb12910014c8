package app.portfolio;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.ib.jolt.ref.contract.ContractID;

import jclient.ClientConfig;
import jclient.Record;

/**
 * The contracts of an analysis' portfolio: their records as they load, and the hierarchy they make
 * (each contract under its underlying, the top ones under the root), with the state of the loads.
 */
public class ContractIndex
{
  /** The loads of contracts by id: started, finished, failed. */
  public static class Tracker
  {
    private final Set<Integer> m_started = new HashSet<Integer>();
    private final Set<Integer> m_done = new HashSet<Integer>();
    private final Set<Integer> m_failed = new HashSet<Integer>();

    public synchronized void started(int key) { m_started.add(key); }

    public synchronized void finished(int key) { m_done.add(key); }

    public synchronized void failed(int key) { m_failed.add(key); }

    public synchronized boolean hasFailed(int key) { return m_failed.contains(key); }
  }

  private final PortfolioController m_owner;
  private final Tracker m_tracker = new Tracker();
  private final Set<ContractID> m_ready = Collections.synchronizedSet(new HashSet<ContractID>());
  private final Set<ContractID> m_hierarchy = Collections.synchronizedSet(new HashSet<ContractID>());
  private final Set<ContractID> m_pendingHierarchy = Collections.synchronizedSet(new HashSet<ContractID>());
  private final Set<ContractID> m_pending = Collections.synchronizedSet(new HashSet<ContractID>());
  // the node of each contract; the requests reach it as nodeIndex, nodeStore and nodeCache, one map
  private final HashMap<ContractID, ContractNode> m_nodes = new HashMap<ContractID, ContractNode>();
  private final ContractNode m_root = new ContractNode(null);
  private final Map<ContractID, Record> m_records = new ConcurrentHashMap<ContractID, Record>();
  private final HashSet<ContractListener> m_listeners = new HashSet<ContractListener>();
  private volatile boolean m_closed;

  ContractIndex(PortfolioController owner) { m_owner = owner; }

  /** Loads the contracts and places them in the hierarchy. */
  void request(Set<ContractID> ids)
  {
    for (ContractID id : ids) {
      m_pending.add(id);
      m_hierarchy.add(id);
      m_pendingHierarchy.add(id);
      new ContractRequest(this, ClientConfig.getInstance(), id.getConid()).execute();
    }
  }

  /** The record of the contract; null while it is not loaded. */
  public Record getRecord(ContractID id) { return m_records.get(id); }

  /** The root of the hierarchy: the top contracts are its children. */
  public ContractNode getRoot() { return m_root; }

  /** Whether the contract failed to load. */
  public boolean hasFailed(int conid) { return m_tracker.hasFailed(conid); }

  /** Stops telling the listeners (the analysis closed). */
  void close() { m_closed = true; }

  static Tracker tracker(ContractIndex o) { return o.m_tracker; }

  static Set<ContractID> readyIds(ContractIndex o) { return o.m_ready; }

  static Set<ContractID> hierarchyIds(ContractIndex o) { return o.m_hierarchy; }

  static Set<ContractID> pendingHierarchyIds(ContractIndex o) { return o.m_pendingHierarchy; }

  static Set<ContractID> pendingIds(ContractIndex o) { return o.m_pending; }

  static HashMap nodeIndex(ContractIndex o) { return o.m_nodes; }

  static HashMap nodeStore(ContractIndex o) { return o.m_nodes; }

  static HashMap nodeCache(ContractIndex o) { return o.m_nodes; }

  static ContractNode rootNode(ContractIndex o) { return o.m_root; }

  static ContractNode rootParent(ContractIndex o) { return o.m_root; }

  static void contractLoaded(ContractIndex o, Record record) { o.m_records.put(new ContractID(record.getConid()), record); }

  /** The contract is loaded and placed: it leaves the pending ones, and the analysis is told. */
  static void contractReady(ContractIndex o, ContractID id)
  {
    o.m_pending.remove(id);
    if (!o.m_closed)
      o.m_owner.contractDone(id);
  }

  static boolean isClosed(ContractIndex o) { return o.m_closed; }

  static HashSet<ContractListener> listeners(ContractIndex o) { return o.m_listeners; }
}
