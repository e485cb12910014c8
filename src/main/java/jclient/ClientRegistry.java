package jclient;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jutils.StringUtils;

import trader.common.data.RecordsListener;

/**
 * The records that the program's clients observe, by client type. PORTFOLIO holds the contracts of
 * the default account's positions: they are looked up again whenever the account changes, and the
 * listeners interested in the type hear when the set changed.
 */
public class ClientRegistry
{
  private final ClientConfig m_config;
  private final List<ClientListener> m_listeners = new CopyOnWriteArrayList<ClientListener>();
  private final Map<IObservedEcClient.ClientType, Set<Record>> m_clients =
      new EnumMap<IObservedEcClient.ClientType, Set<Record>>(IObservedEcClient.ClientType.class);
  private boolean m_watching;

  public ClientRegistry(ClientConfig config)
  {
    m_config = config;
  }

  public void addListener(ClientListener listener)
  {
    m_listeners.add(listener);
    synchronized (this) {
      if (m_watching)
        return;
      m_watching = true;
    }
    m_config.getAccountManager().addListener(new AccountWatcher());
  }

  public void removeListener(ClientListener listener) { m_listeners.remove(listener); }

  /** The records of the type known now. */
  public synchronized Collection getClients(IObservedEcClient.ClientType type)
  {
    Set<Record> records = m_clients.get(type);
    return records == null ? new HashSet<Record>() : new LinkedHashSet<Record>(records);
  }

  /** Looks the records of the type up again; the listener gets them, the other listeners hear of a change. */
  public void requestClients(final IObservedEcClient.ClientType type, final RecordsListener listener)
  {
    ArConidExchangePair pairs = new ArConidExchangePair();
    String account = m_config.getDefaultAccount();
    for (Integer conid : m_config.getAccountManager().getConids(account))
      pairs.add(new ConidExchangePair(conid.intValue(), "SMART"));
    m_config.getSecDefBatchLoader().load(pairs, new jsecdef.batch.BatchHandler() {
      public PendingPageMap getPendingPages() { return new PendingPageMap(); }

      public boolean isCompleted() { return false; }

      public void onRecords(Record[] records) { update(type, records, listener); }
    });
  }

  private void update(IObservedEcClient.ClientType type, Record[] records, RecordsListener listener)
  {
    Set<Record> now = new LinkedHashSet<Record>(java.util.Arrays.asList(records));
    boolean changed;
    synchronized (this) {
      changed = !now.equals(m_clients.get(type));
      m_clients.put(type, now);
    }
    if (listener != null)
      listener.onRecords(records);
    if (!changed)
      return;
    for (ClientListener l : m_listeners)
      if (l.isInterested(type))
        l.onClientsChanged(type);
  }

  // the account's positions changed: the portfolio is looked up again
  private class AccountWatcher implements jalrotor.QuoteUpdateListener
  {
    public void onAccountChanged() {
      StringUtils.invokeLater(new Runnable() {
        public void run() { requestClients(IObservedEcClient.ClientType.PORTFOLIO, null); }
      });
    }
  }
}
