package jclient;
import trader.tab.TabWindowManager;
import trader.tab.TabFrameFactory;
import feature.selector.SelectorSettings;
import feature.selector.SelectorManager;

/**
 * The program's hub: one instance, created at start, whose getters hand out the managers.
 */
public class ClientContext implements solleza.IndicatorRef
{
  private static ClientContext s_instance;

  public static ClientContext getInstance() { return s_instance; }

  public static ClientContext get() { return s_instance; }

  public static ClientContext instance() { return s_instance; }

  protected ClientContext() {
    s_instance = this;
  }


  // ---- windows and tabs (area A)

  private TabWindowManager m_tabManager;
  private final OrderBook m_orderBook = new OrderBook();
  private final StartupTasks m_startupTasks = new StartupTasks();
  private final SettingsManager m_settingsManager = new SettingsManager();
  private final PageTracker m_pageTracker = new PageTracker();
  private final SelectorSettings m_selectorSettings = new SelectorSettings();
  private final SelectorManager m_selectorManager = new SelectorManager(m_selectorSettings);
  private final WindowMenu m_windowMenu = new WindowMenu();
  // set by the start when the main window is to stay hidden until the start has finished
  private volatile boolean m_startupDeferred;
  private String m_defaultAccount;

  /** The manager of the main window and the tabbed frames, created on first use. */
  public synchronized TabWindowManager getTabManager() {
    if (m_tabManager == null)
      m_tabManager = new TabWindowManager((ClientConfig)this);
    return m_tabManager;
  }

  public TabWindowManager getWindowManager() { return getTabManager(); }

  /** The frames and slots of the tabbed windows. */
  public TabFrameFactory getTabRegistry() { return getTabManager().getFrameFactory(); }

  public static MainFrame getMainFrame() { return getInstance().getTabManager().getMainFrame(); }

  public MainFrame getMainWindow() { return getMainFrame(); }

  public OrderBook getOrderBook() { return m_orderBook; }

  public StartupTasks getStartupTasks() { return m_startupTasks; }

  public SettingsManager getSettingsManager() { return m_settingsManager; }

  public PageTracker getPageTracker() { return m_pageTracker; }

  public SelectorManager getSelectorManager() { return m_selectorManager; }

  public SelectorSettings getSelectorSettings() { return m_selectorSettings; }

  public WindowMenu getWindowMenu() { return m_windowMenu; }

  public boolean isStartupDeferred() { return m_startupDeferred; }

  /** The account that pages use when none is given; set at log-in. */
  public String getDefaultAccount() { return m_defaultAccount; }

  public void setDefaultAccount(String account) { m_defaultAccount = account; }

  /** Whether the session is online: connected to the trading server. */
  public boolean isOnline() { return ClientConfig.getInstance().isConnected(); }

  /** Asks the trading server to cancel the order; the order book shows the answer. */
  public void cancelOrder(Order order) {
    jconnection.Connection session = ((ClientConfig)this).connection;
    if (session == null || !isConnected())
      jutils.StringUtils.warn("cannot cancel order, no connection: " + order);
    else
      session.cancelOrder(order);
  }

  /** Ends the program; the settings (with the window configurations just stored) are saved. */
  public void exit() {
    ClientConfig.getInstance().getTraderServices().shutdown();
    ClientConfig.getInstance().saveSettings();
    System.exit(0);
  }

  // ---- market data, generic ticks, records and rows (area B)

  private final MarketDataServices m_marketDataServices = new MarketDataServices();
  private final Managers m_managers = new Managers();
  private final RowServices m_rowServices = new RowServices();
  private final DataRequester m_dataRequester = new DataRequester();
  private final Conflation m_conflation = new Conflation();
  private final RecordRegistry m_recordRegistry = new RecordRegistry();
  private final jclient.record.CttService m_cttService = new jclient.record.CttService();
  private final Features m_features = new Features();
  private final Session m_session = new Session();
  private final Permissions m_permissions = new Permissions();
  private final FocusTracker m_focusTracker = new FocusTracker();
  private final Defaults m_defaults = new Defaults();
  private final feature.configure.ConfigRegistry m_configRegistry = new feature.configure.ConfigRegistry();
  private final feature.configure.LayoutRegistry m_layoutRegistry = new feature.configure.LayoutRegistry();
  private final java.util.Map<Integer, java.util.Set<trader.configuration.NewsConfig>> m_configListeners =
    new java.util.concurrent.ConcurrentHashMap<Integer, java.util.Set<trader.configuration.NewsConfig>>();
  // set at log-in when the session may use the client's services
  private volatile boolean m_enabled;

  public MarketDataServices getMarketDataServices() { return m_marketDataServices; }

  public MarketDataServices getMarketDataModule() { return m_marketDataServices; }

  public MarketDataServices getDataManagers() { return m_marketDataServices; }

  public Managers getManagers() { return m_managers; }

  public RowServices getRowServices() { return m_rowServices; }

  public DataRequester getDataRequester() { return m_dataRequester; }

  public Conflation getConflation() { return m_conflation; }

  public RecordRegistry getRecordRegistry() { return m_recordRegistry; }

  public jclient.record.CttService getCttService() { return m_cttService; }

  public Features getFeatures() { return m_features; }

  public Session getSession() { return m_session; }

  public Permissions getPermissions() { return m_permissions; }

  public FocusTracker getFocusTracker() { return m_focusTracker; }

  public Defaults getDefaults() { return m_defaults; }

  /** The layout entries and the layout values in use. */
  public feature.configure.LayoutRegistry getLayoutManager() { return m_layoutRegistry; }

  public feature.configure.ConfigRegistry getConfigRegistry() { return m_configRegistry; }

  /** Registers a listener of the configuration section with the id. */
  public void register(int sectionId, trader.configuration.NewsConfig listener) {
    java.util.Set<trader.configuration.NewsConfig> set = m_configListeners.get(sectionId);
    if (set == null) {
      m_configListeners.putIfAbsent(sectionId, new java.util.concurrent.CopyOnWriteArraySet<trader.configuration.NewsConfig>());
      set = m_configListeners.get(sectionId);
    }
    set.add(listener);
  }

  public void unregister(int sectionId, trader.configuration.NewsConfig listener) {
    java.util.Set<trader.configuration.NewsConfig> set = m_configListeners.get(sectionId);
    if (set != null) {
      set.remove(listener);
    }
  }

  /** Tells the listeners of the configuration section that it changed. */
  public void fireConfigChanged(int sectionId) {
    java.util.Set<trader.configuration.NewsConfig> set = m_configListeners.get(sectionId);
    if (set != null) {
      for (trader.configuration.NewsConfig listener : set) {
        listener.h();
      }
    }
  }

  /** The user's settings. */
  public belvalio.Settings getUserSettings() { return ((ClientConfig) this).getSettings(); }

  /** Whether rows subscribe the "Ls" line of their records. */
  public boolean isLsEnabled() { return getUserSettings().getMarketDataSettings().isLsEnabled(); }

  public boolean isEnabled() { return m_enabled; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }


  // ---- the rows of the workspace pages (BatchProcessor, area A)

  private final Book m_book = new Book();
  private final MarketDataManager m_marketDataManager = new MarketDataManager();
  private final UpdateQueue m_updateQueue = new UpdateQueue();
  private final WorkspaceBar m_workspaceBar = new WorkspaceBar();
  private SecDefBatchLoader m_secDefBatchLoader;
  // whether quotes are kept in the snapshot cache while offline; set from the log-in options
  private volatile boolean m_snapshotEnabled;
  // whether rows that ask for it get their contracts converted; set with the converter
  private volatile boolean m_rowConversionEnabled;
  /** Converts the contracts of rows that ask for conversion. */
  public RowConverter rowConverter;
  private volatile boolean m_allRowsCreated;

  public Book getBook() { return m_book; }

  public MarketDataManager getMarketDataManager() { return m_marketDataManager; }

  public UpdateQueue getUpdateQueue() { return m_updateQueue; }

  public WorkspaceBar getWorkspaceBar() { return m_workspaceBar; }

  public synchronized SecDefBatchLoader getSecDefBatchLoader() {
    if (m_secDefBatchLoader == null)
      m_secDefBatchLoader = new SecDefBatchLoader((ClientConfig)this);
    return m_secDefBatchLoader;
  }

  public boolean isSnapshotEnabled() { return m_snapshotEnabled; }

  public boolean isRowConversionEnabled() { return m_rowConversionEnabled; }

  /** The program's settings. */
  public belvalio.Settings getConfig() { return ((ClientConfig)this).getSettings(); }

  /** Called once the rows of the saved pages have been created. */
  public void onAllRowsCreated() { m_allRowsCreated = true; }

  /** Shows every frame again with the current settings. */
  public void updateWorkspace() { BaseFrame.updateAll(false); }

  // connection state, set by the connection
  private volatile boolean m_connected;

  public boolean isConnected() { return m_connected; }

  public boolean isDisconnected() { return !m_connected; }

  public void setConnected(boolean connected) { m_connected = connected; }


  private feature.selector.FeatureManager m_featureManager;

  /** The feature selector's engine, created with the program's context; the start initialises it. */
  public synchronized feature.selector.FeatureManager getFeatureManager() {
    if (m_featureManager == null)
      m_featureManager = new feature.selector.FeatureManager((ClientConfig)this);
    return m_featureManager;
  }

  private final AccountMgr m_accountMgr = new AccountMgr();

  public AccountMgr getAccountMgr() { return m_accountMgr; }


  /** Registers a listener of the configuration section with the name. */
  public void addListener(String section, trader.configuration.NewsConfig listener) {
    register(getConfigRegistry().getSection(section).getId(), listener);
  }

  public void removeListener(String section, trader.configuration.NewsConfig listener) {
    unregister(getConfigRegistry().getSection(section).getId(), listener);
  }

  /** True once the program's settings are loaded. */
  public boolean isInitialized() { return getUserSettings() != null; }

  /** Whether the watermark band of a window alternates its text with the watermark tag; a user setting. */
  public boolean isWatermarkTagShown() { return getUserSettings().getUiSettings().isWatermarkTagShown(); }

  // set to run the program's self checks (a developer's option)
  private volatile boolean m_diagnosticsEnabled;

  /** Whether the program runs its self checks and reports what they find. */
  public boolean isDiagnosticsEnabled() { return m_diagnosticsEnabled; }

  // ---- market data: the farms' store and router, the depth subscriptions (M)

  private rallero.MarketDataSender m_marketDataSender;
  private final jconnection.DataRouter m_dataRouter = new jconnection.DataRouter();
  private final java.util.Set<String> m_depthSubscriptions = new java.util.HashSet<String>();
  // the depth books the account may have open at once
  private volatile int m_maxDepthSubscriptions = 10;

  /** Sends market-data requests through the store of the market-data farms; created on first use. */
  public synchronized rallero.MarketDataSender getMarketDataSender() {
    if (m_marketDataSender == null)
      m_marketDataSender = new rallero.MarketDataSender(getConnectionStore());
    return m_marketDataSender;
  }

  /** The store of the market-data farms (the service manager's store of MARKET_DATA). */
  public rallero.ConnectionStore getConnectionStore() {
    return ((ClientConfig)this).getServiceManager().getStore(jconnection.service.ServiceType.MARKET_DATA);
  }

  public jconnection.DataRouter getDataRouter() { return m_dataRouter; }

  /** The records with market data, and whether each is active. */
  public RecordRegistry getRecordStore() { return m_recordRegistry; }

  /** The program's settings. */
  public belvalio.Settings getSettings() { return getUserSettings(); }

  /** Runs the task on the event thread after the pending events. */
  public void invokeLater(Runnable task) { javax.swing.SwingUtilities.invokeLater(task); }

  public synchronized boolean canAddDepthSubscription() { return m_depthSubscriptions.size() < m_maxDepthSubscriptions; }

  public synchronized void addDepthSubscription(int conid, String exchange) { m_depthSubscriptions.add(conid + "@" + exchange); }

  public synchronized void removeDepthSubscription(int conid, String exchange) { m_depthSubscriptions.remove(conid + "@" + exchange); }

  // the tick manager and the windows as the columns reach them (added by Q2)
  private final Windows m_windows = new Windows();

  /** The market-data services, keepers of the generic tick manager. */
  public MarketDataServices getTicks() { return getMarketDataServices(); }

  public Windows getWindows() { return m_windows; }


  /** The session's column layouts (the user's, with the built-in ones). */
  public jcolumn.ArLayout getLayouts() { return getUserSettings().getLayoutSettings().getArLayout(); }

  /** The active quote page; null when none is (added by Q2). */
  public Page getActivePage() { return ClientConfig.getInstance().pageManager().getActivePage(); }

  // the feature events and configuration sections as the fundamentals window uses them

  private final feature.selector.SelectorEvents m_selectorEvents = new feature.selector.SelectorEvents();

  /** The events of features switched on and off. */
  public feature.selector.SelectorEvents getSelectorEvents() { return m_selectorEvents; }

  /** The configuration sections by name. */
  public feature.configure.ConfigRegistry getConfiguration() { return getConfigRegistry(); }

  /** Registers a listener of the configuration section with the key (the section's id). */
  public void addConfigListener(int key, trader.configuration.NewsConfig listener) { register(key, listener); }

  public void removeConfigListener(int key, trader.configuration.NewsConfig listener) { unregister(key, listener); }


  // ---- the account side for the views

  public AccountManager getAccountManager() { return ((ClientConfig) this).getAccountManager(); }

  public jalrotor.def.AccountSpec getAccountSpec() { return getAccountManager().getAccountSpec(); }

  public static java.awt.Window getActiveWindow() { return java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(); }

  private final FontSupport m_fontSupport = new FontSupport();
  private final trader.cm.RefreshManager m_refreshManager = new trader.cm.RefreshManager();
  private final ClientTableModel m_sharedTableModel = new SharedTableModel();

  public FontSupport getFontSupport() { return m_fontSupport; }

  public trader.cm.RefreshManager getRefreshManager() { return m_refreshManager; }

  public trader.cm.TraderModel getTraderModel() { return ((ClientConfig) this).getSessionManager(); }

  /** The model that the table pages share: it holds the page actions (rapid config ...). */
  public ClientTableModel getTableModel() { return m_sharedTableModel; }

  /** Whether the views can filter their rows by account: the session has several accounts. */
  public boolean supportsAccountFilters() { return !getAccountManager().isSingleAccount(); }

  /** Whether views may show an account selector: the session has several accounts. */
  public boolean isAccountSelectorAllowed() { return !getAccountManager().isSingleAccount(); }

  /** What the selected table shows (getProvider). */
  public SelectionManager getSelectionManager() { return m_selectionManager; }

  private final SelectionManager m_selectionManager = new SelectionManager();

  // the historical data client of the charts
  private solleza.HmdsManager m_hmdsManager;

  public synchronized solleza.HmdsManager getHmdsManager() {
    if (m_hmdsManager == null)
      m_hmdsManager = new solleza.HmdsManager();
    return m_hmdsManager;
  }

  private RecordFactory m_recordFactory;

  /** Makes the records of topics that searches found. */
  public synchronized RecordFactory getRecordFactory() {
    if (m_recordFactory == null)
      m_recordFactory = new RecordFactory((ClientConfig)this);
    return m_recordFactory;
  }

  // the indicators charts can attach
  private solleza.indicator.ArIndicatorDescriptor m_indicators;

  public synchronized solleza.indicator.ArIndicatorDescriptor getIndicatorDescriptor() {
    if (m_indicators == null)
      m_indicators = solleza.indicator.ArIndicatorDescriptor.createDefault();
    return m_indicators;
  }

  // the charts' ways into the program
  private final MarketDataAccess m_marketData = new MarketDataAccess();
  private final MarketDataOptions m_marketDataOptions = new MarketDataOptions();
  private final UiPolicy m_uiPolicy = new UiPolicy();
  private final ContractSelectionNotifier m_contractListener = new ContractSelectionNotifier();
  private final ConfigDialogs m_configDialogs = new ConfigDialogs();
  // the context's event queue: its tasks run one after the other off the event thread, past a failing one
  private final SafeRunnableQueue m_executor = new SafeRunnableQueue(this);

  public MarketDataAccess getMarketData() { return m_marketData; }

  public MarketDataOptions getMarketDataOptions() { return m_marketDataOptions; }

  public UiPolicy getUiPolicy() { return m_uiPolicy; }

  public ContractSelectionNotifier getContractListener() { return m_contractListener; }

  public ConfigDialogs getConfigDialogs() { return m_configDialogs; }

  /** Runs tasks off the event thread, one after the other (the context's event queue). */
  public java.util.concurrent.Executor getExecutor() { return m_executor::post; }

  /** The contracts of the session by id and exchange. */
  public ContractCache getContractRegistry() { return ((ClientConfig) this).getContractCache(); }

  public Account getAccount() { return ((ClientConfig) this).getAccount(); }

  private cybezo.settings.ChartWindowConfig chartConfig() { return getSettings().getHmdsSettings().getChartWindowConfig(); }

  /** The saved chart templates (".tpl" paths), most recent first. */
  public java.util.List<String> getTemplateFiles() { return chartConfig().getTemplateFiles(); }

  /** Keeps the path among the recent chart files; its folder becomes the last directory. */
  public void addRecentFile(String path) { chartConfig().addRecentFile(path); }

  /** The folder chart files were last opened or saved in; the chart folder at first. */
  public String getLastDirectory() { return chartConfig().getLastDirectory(); }

  /** The cache of the historical bars the charts loaded. */
  public solleza.HmdsManager.BarCache getBarCache() { return getHmdsManager().getBarCache(); }


  /** The session's orders (for the chart windows). */
  public OrderManager getOrderManager() { return ((ClientConfig) this).getOrderManager(); }


  private final ActionRegistry m_actionRegistry = new ActionRegistry();
  private final PermissionsProcessor m_permissionsProcessor = new PermissionsProcessor(m_permissions);
  private final FeatureRegistry m_featureRegistry = new FeatureRegistry();

  /** The actions of the session's menus. */
  public ActionRegistry getActionRegistry() { return m_actionRegistry; }

  /** Applies the server's permission updates to getPermissions(). */
  public PermissionsProcessor getPermissionsProcessor() { return m_permissionsProcessor; }

  public FeatureRegistry getFeatureRegistry() { return m_featureRegistry; }


  /** The main window. */
  public trader.tab.TabWindow getWindow() { return getMainFrame(); }


  // ---- the developer console's reach (added by N15)

  private final jccp.MarketDataDispatcher m_marketDataDispatcher = new jccp.MarketDataDispatcher();
  private final PermissionManager m_permissionManager = new PermissionManager();
  private final ExchangeRegistry m_exchangeRegistry = new ExchangeRegistry();

  /** Hands top updates made on the program's side to their contracts. */
  public jccp.MarketDataDispatcher getMarketDataDispatcher() { return m_marketDataDispatcher; }

  public PermissionManager getPermissionManager() { return m_permissionManager; }

  public ExchangeRegistry getExchangeRegistry() { return m_exchangeRegistry; }

  public scanner.ScannerManager getScannerManager() { return ((ClientConfig) this).scannerManager(); }

  /** The quote pages and the active one. */
  public PageManager getPageManager() { return ((ClientConfig) this).pageManager(); }

  /** Where the active page is found (the page manager). */
  public PageManager getPageSelection() { return getPageManager(); }
}
