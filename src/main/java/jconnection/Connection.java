package jconnection;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import jalrotor.def.AccountSpec;

import jclient.Account;
import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Order;
import jclient.OrderRequest;
import jclient.Request;
import jclient.RequestProcessor;

import jconnection.service.FarmConnection;
import jconnection.service.PermissionCheckTask;
import jconnection.service.ServiceConnection$ServiceConnectionState;
import jconnection.service.ServiceInfo;
import jconnection.service.ServiceType;

import jfix.FixMessage;
import jfix.FixTags;

import ji18n.Language;

import jutils.StringUtils;

import rallero.ObserverRefresher;

import twslaunch.jconnection.ConnectionEvent;
import twslaunch.jconnection.SizeLabelSource;

/**
 * The program's session with the trading server: it logs the user on (the accounts and the
 * read-only flag of the answer go to the program), carries the contract lookups, topic
 * subscriptions, orders and cancels, and hands the answers (definitions, topics, execution reports,
 * positions, account values) to the program on the event thread. The connection's status shows in
 * the main window's title; a lost connection is reported and tried again, a refused log-on stops it.
 */
public class Connection extends FarmConnection implements PermissionCheckTask.Listener
{
  public static final String SERVICE_NAME = "session";

  private final ClientConfig m_config;
  private final AtomicLong m_nextId = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);
  private final ContractRequests m_contracts = new ContractRequests(this);
  private final TopicRequests m_topics = new TopicRequests(this);
  private final OrderRouter m_orders = new OrderRouter(this);
  private volatile SizeLabelSource m_session;
  private volatile boolean m_refused;
  private volatile boolean m_loggedOnBefore;

  public Connection(ClientConfig config)
  {
    super(ServiceType.SESSION, new ServiceInfo(SERVICE_NAME, true), config.getFarmConfig().createSource());
    m_config = config;
    getConnectionSource().setListener(this);
  }

  /** A new request id, unique in the session. */
  String nextRequestId() { return String.valueOf(m_nextId.incrementAndGet()); }

  public SizeLabelSource createSession(ObserverRefresher client)
  {
    m_session = new SizeLabelSource(this, client);
    return m_session;
  }

  /** Sends the message; while the connection is down it waits in the queue. */
  public void send(FixMessage message) { sendMessage(message.encode()); }

  /** Whether the server refused the log-on: the connection stopped for good. */
  public boolean isRefused() { return m_refused; }

  public void requestContractDetails(ContractRequest request) { m_contracts.send(request); }

  public void subscribeTopic(Request request, RequestProcessor processor) { m_topics.send(request, processor); }

  public void sendOrder(OrderRequest request) { m_orders.send(request); }

  public void cancelOrder(Order order) { m_orders.cancel(order); }

  /** Closes the session for good. */
  public void close()
  {
    markDestroyed();
    stop(ConnectionEvent.CLOSED);
  }

  protected void onConnected(boolean upgraded)
  {
    super.onConnected(upgraded);
    m_contracts.onConnected();
    if (m_loggedOnBefore)
      m_topics.resubscribe();
    m_loggedOnBefore = true;
    final FixMessage logon = m_session.getLogon();
    StringUtils.invokeLater(() -> onLoggedOn(logon));
  }

  // the accounts of the log-on answer; the first is the default
  private void onLoggedOn(FixMessage logon)
  {
    List<String> accounts = Arrays.asList(logon.get(FixTags.ACCOUNT, "").split(","));
    String first = accounts.get(0).trim();
    if (first.length() > 0) {
      m_config.setAccount(new Account(first));
      m_config.setAccountSpec(new AccountSpec(first));
      m_config.setDefaultAccount(first);
    }
    m_config.setReadOnly(logon.getBoolean(FixTags.READ_ONLY) || m_config.getLoginOptions().isReadOnly());
    m_config.getAccountManager().clear();
    StringUtils.log("Logged on, accounts " + accounts + (m_config.isReadOnly() ? ", read-only" : ""));
    m_config.setConnected(true);
    m_config.setConnectionStatus(Language.get("Connected"));
  }

  public synchronized void onDisconnected(ObserverRefresher client, ConnectionEvent e)
  {
    boolean lost = client == getActiveConnection();
    super.onDisconnected(client, e);
    if (!lost)
      return;
    final String reason = Language.get("Connection lost");
    final boolean retrying = getState() == ServiceConnection$ServiceConnectionState.DISCONNECTED;
    if (e.getStatus() == ConnectionEvent.CLOSED)
      StringUtils.log("Session closed");
    else
      StringUtils.warn("Session lost (" + e + ")" + (retrying ? ", reconnecting" : ""));
    m_contracts.onLost(reason);
    StringUtils.invokeLater(() -> {
      m_config.setConnected(false);
      m_config.setConnectionStatus(retrying ? reason + ", " + Language.get("reconnecting") : Language.get("Disconnected"));
    });
  }

  /** The events the connection reports: a failed attempt (tried again) or a refused log-on. */
  public void onConnectionEvent(final ConnectionEvent e)
  {
    if (e.getStatus() == ConnectionEvent.REFUSED) {
      m_refused = true;
      StringUtils.warn("Log-on refused: " + e.getMessage());
      StringUtils.invokeLater(() -> {
        m_config.setConnected(false);
        m_config.setConnectionStatus(Language.get("Log-on refused") + ": " + e.getMessage());
      });
    } else if (e.getStatus() == ConnectionEvent.FAILED && !m_refused && e.getException() != null) {
      StringUtils.warn("Cannot connect to " + e.getAddress() + ": " + e.getMessage() + ", trying again");
      StringUtils.invokeLater(() -> {
        m_config.setConnected(false);
        m_config.setConnectionStatus(Language.get("Cannot connect to") + " " + e.getAddress() + ", " + Language.get("retrying"));
      });
    }
  }

  /** A message of the session for the program: handled on the event thread, in order. */
  public void dispatch(final FixMessage message)
  {
    StringUtils.invokeLater(() -> handle(message));
  }

  private void handle(FixMessage message)
  {
    String type = message.getType();
    if (FixTags.SECDEF.equals(type)) {
      m_contracts.onDefinition(message);
    } else if (FixTags.TOPIC_ANSWER.equals(type)) {
      m_topics.onAnswer(message);
    } else if (FixTags.EXECUTION_REPORT.equals(type)) {
      m_orders.onExecutionReport(message);
    } else if (FixTags.POSITION_UPDATE.equals(type)) {
      m_config.getAccountManager().updatePosition(message.get(FixTags.ACCOUNT), message.getInt(FixTags.CONID),
          message.getDouble(FixTags.POSITION_SIZE), message.getDouble(FixTags.AVG_COST));
    } else if (FixTags.ACCOUNT_UPDATE.equals(type)) {
      String account = message.get(FixTags.ACCOUNT);
      if (account != null && account.equals(m_config.getAccount().getName()) && message.has(FixTags.CURRENCY))
        m_config.getAccount().setBaseCurrency(message.get(FixTags.CURRENCY));
      m_config.getAccountManager().updateValue(account, message.get(FixTags.ACCOUNT_KEY), message.get(FixTags.ACCOUNT_VALUE));
    } else {
      StringUtils.log("Session message not handled: " + message);
    }
  }
}
