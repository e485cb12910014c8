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
  private final ExecutionReports m_executions = new ExecutionReports(this);
  private final NewsRequests m_news = new NewsRequests(this);
  private final ScanRequests m_scans = new ScanRequests(this);
  private final FundRequests m_funds = new FundRequests(this);
  private final QueryRequests m_queries = new QueryRequests(this);
  private final FundamentalsRequests m_fundamentals = new FundamentalsRequests(this);
  private final BarRequests m_bars = new BarRequests(this);
  private final OptionRequests m_options = new OptionRequests(this);
  private final HistoryQueries m_history = new HistoryQueries(this);
  private volatile SizeLabelSource m_session;
  private volatile boolean m_refused;
  private volatile boolean m_loggedOnBefore;
  // the request ids of the messages queued while the connection was down (they go out when it comes back)
  private final java.util.Set<String> m_queued = new java.util.HashSet<String>();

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
  public synchronized void send(FixMessage message)
  {
    if (!isActive())
      m_queued.add(message.get(FixTags.REQUEST_ID));
    sendMessage(message.encode());
  }

  /** Sends a subscription again after a reconnect, unless it was queued while down (then it went out already). */
  synchronized void resend(FixMessage message)
  {
    if (!m_queued.contains(message.get(FixTags.REQUEST_ID)))
      send(message);
  }

  /** Whether the server refused the log-on: the connection stopped for good. */
  public boolean isRefused() { return m_refused; }

  public void requestContractDetails(ContractRequest request) { m_contracts.send(request); }

  public void subscribeTopic(Request request, RequestProcessor processor) { m_topics.send(request, processor); }

  public void sendOrder(OrderRequest request) { m_orders.send(request); }

  public void cancelOrder(Order order) { m_orders.cancel(order); }

  /** Sends the paced queries of the manager (solleza.xml.Query), whose answers go back to it. */
  public void submitQueries(java.util.List queries, rallero.ConnectionManager manager) { m_queries.submit(queries, manager); }

  /** Sends the cancels (solleza.xml.CancelQuery) of running queries. */
  public void cancelQueries(java.util.List cancels) { m_queries.cancel(cancels); }

  /** Subscribes the news headlines of the contract; the id names the subscription. */
  public String subscribeNews(int conid, feature.rss.HeadlineListener listener) { return m_news.subscribe(conid, listener); }

  public void cancelNews(String id) { m_news.cancel(id); }

  public void requestNewsStory(String articleId, feature.mt.client.rss.NewsDetailsListener listener) { m_news.requestStory(articleId, listener); }

  /** Asks for a scan of the type on the instrument about the contracts (ids comma-separated). */
  public void requestScan(String scanType, String instrument, String conids, scanner.ScanListener session) { m_scans.send(scanType, instrument, conids, session); }

  /** Asks for the mutual funds of the query's fund family (its families without one). */
  public void sendFundsQuery(jfix.Query2 query, jclient.ResponseListener listener) { m_funds.send(query, listener); }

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
    m_queries.onConnected();
    m_history.onConnected();
    if (m_loggedOnBefore) {
      m_topics.resubscribe();
      m_bars.resubscribe();
      m_news.resubscribe();
    }
    synchronized (this) {
      m_queued.clear();
    }
    m_news.requestNewswires();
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
      m_config.getAccount().getLaunchInfo().setAccountLink(m_config.getLoginOptions().getAccountLink());
      m_config.setAccountSpec(new AccountSpec(first));
      m_config.setDefaultAccount(first);
    }
    m_config.setReadOnly(logon.getBoolean(FixTags.READ_ONLY) || m_config.getLoginOptions().isReadOnly());
    // the session's configuration (what it grants decides the features it offers), the user's
    // default entries of the customer panel; the feature selector starts the session
    java.util.List<String> flags = new java.util.ArrayList<String>();
    for (String f : logon.get(FixTags.SESSION_FLAGS, "").split(","))
      if (f.trim().length() > 0)
        flags.add(f.trim());
    java.util.Map<String, String[]> values = new java.util.HashMap<String, String[]>();
    for (String v : logon.getAll(FixTags.SESSION_VALUE))
      if (v.indexOf('=') > 0)
        values.put(v.substring(0, v.indexOf('=')), v.substring(v.indexOf('=') + 1).split(","));
    m_config.ue().set(flags, values);
    m_config.getUserInfo().setDefaultEntries(logon.get(FixTags.DEFAULT_ENTRIES, null));
    m_config.getFeatureManager().initializeSession();
    m_config.getAccountManager().clear();
    List<String> trimmed = new java.util.ArrayList<String>();
    for (String a : accounts)
      if (a.trim().length() > 0)
        trimmed.add(a.trim());
    // the account shown last (or all of them), when the session still has it
    String last = m_config.getSettings().getSystemSettings().getLastAccount();
    if (trimmed.contains(last) || AccountSpec.ALL.getAccount().equals(last) && trimmed.size() > 1)
      m_config.setAccountSpec(new AccountSpec(last));
    m_config.getAccountManager().setAccounts(trimmed);
    StringUtils.log("Logged on, accounts " + accounts + (m_config.isReadOnly() ? ", read-only" : ""));
    m_config.setConnected(true);
    m_config.getTraderServices().setConnected(true);
    m_config.setConnectionStatus(Language.get("Connected"));
    // the models of the accounts (the portfolio groups positions by them, and by account)
    m_config.getSelectorSettings().setEnabled(feature.selector.SelectorKey.PORTFOLIO_GROUPING, true);
    m_config.getAccountSession().getModelManager().clearModels();
    for (String a : trimmed)
      m_config.getAccountSession().getModelManager().loadModels(a, true, (account, names) -> {});
    m_config.getNewsModule().onLoggedOn(m_config);
    jclient.TradingApp.getInstance().fireLoaded(new jfix.Profile(m_config.getUserId(), trimmed));
    jclient.NewsPageRestorer.onLoggedOn(m_config);
    ClientConfig.getMainFrame().onLogon();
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
    m_fundamentals.onLost(reason);
    m_queries.onLost();
    m_history.onLost(reason);
    StringUtils.invokeLater(() -> {
      m_options.onLost();
      m_bars.onLost(reason);
      m_news.onLost(reason);
      m_scans.onLost(reason);
      m_funds.onLost(reason);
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
    } else if (FixTags.BARS.equals(type)) {
      m_bars.onBars(message);
    } else if (FixTags.REALTIME_BAR.equals(type)) {
      m_bars.onRealtimeBar(message);
    } else if (FixTags.HISTORY_RESULT.equals(type)) {
      m_history.onResult(message);
    } else if (FixTags.QUERY_ANSWER.equals(type)) {
      m_queries.onAnswer(message);
    } else if (FixTags.TOPIC_ANSWER.equals(type)) {
      m_topics.onAnswer(message);
    } else if (FixTags.FUNDAMENTALS_ANSWER.equals(type)) {
      m_fundamentals.onAnswer(message);
    } else if (FixTags.NEWS_HEADLINES.equals(type)) {
      m_news.onHeadlines(message);
    } else if (FixTags.NEWS_STORY.equals(type)) {
      m_news.onStory(message);
    } else if (FixTags.NEWSWIRES.equals(type)) {
      m_news.onNewswires(message);
    } else if (FixTags.SCAN_ANSWER.equals(type)) {
      m_scans.onAnswer(message);
    } else if (FixTags.FEATURE_PUSH.equals(type)) {
      m_config.getFeatureManager().handleUpdate(FeatureRequests.toEvent(message));
    } else if (FixTags.FUNDS_ANSWER.equals(type)) {
      m_funds.onAnswer(message);
    } else if (FixTags.EXECUTION_REPORT.equals(type)) {
      m_orders.onExecutionReport(message);
    } else if (FixTags.OPTION_MONEY.equals(type)) {
      m_options.onMoney(message);
    } else if (FixTags.EXERCISE_ANSWER.equals(type)) {
      m_options.onExercise(message);
    } else if (FixTags.COMBO_DEFINITION.equals(type)) {
      m_options.onCombo(message);
    } else if (FixTags.MODEL_ANSWER.equals(type)) {
      jfix.FixDimensionResponse r = new jfix.FixDimensionResponse(message);
      m_config.getAccountSession().getModelManager().handleDimensionResponse(r);
      jfix.FixResponse.dispatch(r);
    } else if (FixTags.CASH_TRANSFER_ANSWER.equals(type)) {
      jfix.FixCashTransferResponse r = new jfix.FixCashTransferResponse(message);
      m_config.getAccountSession().getModelManager().handleCashTransferResponse(r);
      jfix.FixResponse.dispatch(r);
    } else if (FixTags.EXECUTION.equals(type)) {
      m_executions.onExecution(message);
    } else if (FixTags.POSITION_UPDATE.equals(type) && message.has(FixTags.MODEL)) {
      m_config.getAccountManager().updateModelPosition(message.get(FixTags.ACCOUNT), message.get(FixTags.MODEL),
          message.getInt(FixTags.CONID), message.getDouble(FixTags.POSITION_SIZE), message.getDouble(FixTags.AVG_COST));
    } else if (FixTags.POSITION_UPDATE.equals(type)) {
      m_config.getAccountManager().updatePosition(message.get(FixTags.ACCOUNT), message.getInt(FixTags.CONID),
          message.getDouble(FixTags.POSITION_SIZE), message.getDouble(FixTags.AVG_COST));
    } else if (FixTags.ACCOUNT_UPDATE.equals(type)) {
      String account = message.get(FixTags.ACCOUNT);
      if (account != null && account.equals(m_config.getAccount().getName()) && message.has(FixTags.CURRENCY))
        m_config.getAccount().setBaseCurrency(message.get(FixTags.CURRENCY));
      m_config.getAccountManager().updateValue(account, message.get(FixTags.MODEL), message.get(FixTags.ACCOUNT_KEY),
          message.get(FixTags.ACCOUNT_VALUE), message.get(FixTags.CURRENCY));
    } else {
      StringUtils.log("Session message not handled: " + message);
    }
  }

  /** Asks the server for one report of the company fundamentals of the record. */
  public void requestFundamentals(jclient.RequestId clientId, jclient.Record record,
      feature.company.fundamentals.types.FundamentalsType type, feature.company.fundamentals.FundamentalsCallback callback)
  {
    m_fundamentals.send(clientId, record, type, callback);
  }

  /** Asks for the historical bars of the query; they come to its listener on the event thread. */
  public void requestBars(solleza.BarQuery query) { m_bars.request(query); }

  /** Starts or stops the real-time bars of the handler. */
  public void subscribeRealtimeBars(solleza.update.UpdateHandler handler, boolean on) { m_bars.subscribe(handler, on); }


  /** Asks the server for the executions of the day again (the trades report's refresh). */
  public void requestExecutions() { m_executions.request(); }


  /** Sends an order the program made (the portfolio's investment and closing orders). */
  public void sendClientOrder(jclient.ClientOrder order) { m_orders.send(order); }

  /** Sends a batch of historical queries or cancels (one `W` message); the answers go to the session's query client. */
  public void sendHistoryQueries(solleza.xml.XmlQueryBatch batch) { m_history.send(batch); }



  /** Asks the server for the option money information of the account. */
  public void requestOptionMoney(String account) { m_options.requestMoney(account); }

  /** Sends an exercise request; the answer goes to the exercise window. */
  public void exercise(trader.exercise.data.ExerciseRequest request) { m_options.exercise(request); }

  /** Asks for the definition of a combination; it goes to the request's processor. */
  public void requestCombo(jcomb.ComboSecDefRequest request) { m_options.requestCombo(request); }
}
