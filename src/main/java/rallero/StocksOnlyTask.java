package rallero;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jauthentication.AuthenticationMessage;
import jauthentication.SimpleAuth;

import jclient.ClientConfig;
import jclient.EditContractTask;
import jclient.Record;

import jconnection.service.FarmConnection;
import jconnection.service.ServiceConnection$ServiceConnectionState;
import jconnection.service.ServiceInfo;
import jconnection.service.ServiceKey;
import jconnection.service.ServiceType;

import jfix.FarmMessage;
import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import twslaunch.jconnection.ConnectionEvent;
import twslaunch.jconnection.SizeLabelSource;

/**
 * The market-data connection of one farm (service key), pooled by a connection store: it sends
 * the store's market-data requests, hands the farm's market data (W, X, Y) to the market data
 * sender, and reports its connects and losses to the store. It keeps the subscriptions it sent, so
 * that after a lost connection comes back they are sent again.
 */
public class StocksOnlyTask extends FarmConnection
{
  private final ConnectionStore m_store;
  private final ServiceKey m_key;
  // the entries (by tag) of the subscriptions sent and not cancelled
  private final Map<String, FixMessage> m_subscribed = new LinkedHashMap<String, FixMessage>();
  // the tags subscribed while the farm was down: their requests wait in the queue
  private final Set<String> m_queued = new HashSet<String>();
  private boolean m_connectedBefore;
  // set while the store disconnects the farm: the store reports that itself
  private boolean m_disconnecting;

  public StocksOnlyTask(ConnectionStore store, ServiceKey key)
  {
    super(ServiceType.MARKET_DATA, new ServiceInfo(key.getName()), ClientConfig.getInstance().getFarmConfig().createSource());
    m_store = store;
    m_key = key;
  }

  public ServiceKey getKey() { return m_key; }

  public ServiceConnection$ServiceConnectionState getStatus() { return getState(); }

  public rallero.ObserverRefresher getRefresher() { return getActiveConnection(); }

  public SizeLabelSource createSession(rallero.ObserverRefresher client) { return new SizeLabelSource(this, client); }

  /** Only a log-on (SimpleAuth) can authenticate a farm connection. */
  public void authenticate(AuthenticationMessage message)
  {
    if (message instanceof SimpleAuth)
      forwardSimpleAuth((SimpleAuth)message);
    else
      StringUtils.warn("Cannot authenticate " + m_key + " with " + message);
  }

  /** Sends an encoded market-data request (queued while the farm is down). */
  public synchronized void send(String message)
  {
    remember(FixMessage.decode(message));
    sendMessage(message);
  }

  private synchronized void remember(FixMessage request)
  {
    char type = request.getChar(FixTags.SUBSCRIPTION_TYPE);
    for (FixMessage entry : request.getGroups(FixTags.MARKET_DATA_TAG)) {
      if (type == FixTags.SUBSCRIBE) {
        m_subscribed.put(entry.get(FixTags.MARKET_DATA_TAG), entry);
        if (!isActive())
          m_queued.add(entry.get(FixTags.MARKET_DATA_TAG));
      } else if (type == FixTags.CANCEL)
        m_subscribed.remove(entry.get(FixTags.MARKET_DATA_TAG));
    }
  }

  /** W, X and Y go to the market data sender; other messages as every farm handles them. */
  public void handleMessage(FarmMessage message)
  {
    String type = message.getType();
    if (FixTags.MARKET_DATA.equals(type) || FixTags.DEPTH.equals(type) || FixTags.MARKET_DATA_ERROR.equals(type)) {
      if (FixTags.MARKET_DATA_ERROR.equals(type)) {
        synchronized (this) {
          m_subscribed.remove(message.get(FixTags.MARKET_DATA_TAG));
        }
      }
      m_store.getSettings().getMarketDataSender().dispatch(message);
    } else {
      super.handleMessage(message);
    }
  }

  protected void onConnected(boolean upgraded)
  {
    super.onConnected(upgraded);
    if (m_connectedBefore && !upgraded)
      resubscribe();
    synchronized (this) {
      m_queued.clear();
    }
    m_connectedBefore = true;
    m_store.notifyConnectionChange(m_key, true, null);
  }

  // the server forgot the subscriptions of the lost connection (those queued while down went out with the queue)
  private synchronized void resubscribe()
  {
    int n = 0;
    FixMessage request = new FixMessage(FixTags.MARKET_DATA_REQUEST).add(FixTags.SUBSCRIPTION_TYPE, FixTags.SUBSCRIBE);
    for (Iterator<FixMessage> it = m_subscribed.values().iterator(); it.hasNext();) {
      FixMessage entry = it.next();
      if (m_queued.contains(entry.get(FixTags.MARKET_DATA_TAG)))
        continue;
      for (int i = 0; i < entry.size(); i++)
        request.add(entry.getTag(i), entry.getValue(i));
      n++;
    }
    if (n == 0)
      return;
    logInfo("Subscribing again " + n + " market data tags");
    sendMessage(request.encode());
  }

  public synchronized void onDisconnected(rallero.ObserverRefresher client, ConnectionEvent event)
  {
    boolean wasActive = client == getActiveConnection();
    super.onDisconnected(client, event);
    if (wasActive && !m_disconnecting)
      m_store.notifyConnectionChange(m_key, false, event);
  }

  /** Stops the connection with the reason; the store reports the change. */
  public synchronized void disconnect(int reason)
  {
    m_disconnecting = true;
    try {
      stop(reason);
    } finally {
      m_disconnecting = false;
    }
  }

  /** The connection is not used again: no further connect attempts. */
  public void close() { markDestroyed(); }

  /** Another session of the user took over: the connection stops and stays pooled. */
  public void disconnectForCompetingSession() { stop(ConnectionEvent.COMPETING_SESSION); }

  /** A farm holds no record state: the subscriptions of a record go through the store. */
  public void onRecordUpdate(Record record) {}

  /** A farm holds no contract state: a contract edit changes nothing here. */
  public void onEvent(EditContractTask task) {}

  public String toString() { return m_key + ": " + super.toString(); }
}
