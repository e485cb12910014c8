package jclient;
import feature.welcome.WelcomeLauncher;
import feature.rss.NewswireSettings;
import feature.rss.NewsService;
import feature.rss.NewsModule;

import java.io.File;

import belvalio.Settings;
import belvalio.WindowsSettings;
import belvalio.WorkspaceSettings;

import trader.workspace.Workspace;

/**
 * The settings singleton: the program's settings, read from and saved to the settings folder, and
 * the hub's managers (it is the one ClientContext of the program).
 */
public class ClientConfig extends ClientContext implements WindowContext
{
  /** The system property that names the settings folder. */
  public static final String SETTINGS_DIR_PROPERTY = "workstation.settings";

  // leftover flag of the program's tests of branches; stays 0
  public static int branchFlag;

  public static ClientConfig getInstance() { return (ClientConfig)ClientContext.getInstance(); }

  public static ClientConfig instance() { return getInstance(); }

  private final File m_settingsDir;

  private final Settings m_settings;

  /** Reads the settings of the folder (new settings when it has none). */
  public ClientConfig(File settingsDir) {
    m_settingsDir = settingsDir;
    m_settingsDir.mkdirs();
    m_settings = Settings.load(this);
  }

  public Settings getSettings() { return m_settings; }

  /** The current workspace; an empty one when none was chosen or restored yet. */
  public Workspace getWorkspace() {
    WorkspaceSettings ws = m_settings.getWorkspaceSettings();
    if (ws.getWorkspace() == null)
      ws.setWorkspace(new Workspace("Default Workspace", new WindowsSettings()));
    return ws.getWorkspace();
  }

  /** The windows of the current workspace. */
  public WindowsSettings getWindowsSettings() { return getWorkspace().getWindowsSettings(); }

  /** Writes the settings to the settings folder, with the hotkeys the user added. */
  public void saveSettings() {
    getPropertySupport().firePropertyChange(this, SAVING_SETTINGS, null, null);
    getWorkspace().getSettings().getHotkeySettings().store();
    m_settings.save(this);
  }

  /** The settings folder: the system property's, else one under the user's home. */
  public static File defaultSettingsDir() {
    String dir = System.getProperty(SETTINGS_DIR_PROPERTY);
    return dir != null ? new File(dir) : new File(System.getProperty("user.home"), ".workstation");
  }

  public File getSettingsDir() { return m_settingsDir; }


  // the base name of the bundled resources, and of the state file in the settings folder
  private static final String RESOURCE_NAME = "workstation";
  // set by the connection when the server takes compressed state
  private boolean m_compressionSupported;

  /** The user's settings: the settings of the settings folder. */
  public Settings getUserSettings() { return getSettings(); }

  /** The row height and font size that the tables are drawn with. */
  public belvalio.DisplaySettings getDisplay() { return getSettings().getDisplay(); }

  /** Shows or hides the main window's menu bar; kept in the settings. */
  public void setMenuVisible(boolean visible) { getSettings().setMenuVisible(visible); }

  public belvalio.Preferences getPreferences() { return getSettings().getPreferences(); }

  /** The choices of a first run, applied before the first workspace is picked. */
  public FirstRunSetup getFirstRunSetup() { return new FirstRunSetup(this); }

  public boolean isCompressionSupported() { return m_compressionSupported; }

  public String getResourceName() { return RESOURCE_NAME; }

  public String getStateFilePath() { return new File(m_settingsDir, RESOURCE_NAME).getPath(); }

  /** Runs the task later on the event thread. */
  public void execute(Runnable task) { javax.swing.SwingUtilities.invokeLater(task); }

  // ---- news (area C)

  private final NewswireSettings m_newsSettings = new NewswireSettings();
  private final NewsModule m_newsModule = new NewsModule();
  private final NewsService m_newsService = new NewsService();
  private final ContractCache m_contractCache = new ContractCache();
  private final WindowFactory m_windowFactory = new WindowFactory();
  private Accelerator m_activeAccelerator;

  public NewswireSettings getNewsSettings() { return m_newsSettings; }

  public NewsModule getNewsModule() { return m_newsModule; }

  public NewsService getNewsService() { return m_newsService; }

  public ContractCache getContractCache() { return m_contractCache; }

  public WindowFactory getWindowFactory() { return m_windowFactory; }

  /** The hotkey being run, set by the hotkey handling while it runs; null otherwise. */
  public Accelerator getActiveAccelerator() { return m_activeAccelerator; }

  /**
   * Sends a request to the trading server; the answer or the failure comes back to the processor.
   * The server serves topic requests (subscriptions: every later answer comes too); others fail.
   */
  public void send(Request request, RequestProcessor processor)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused())
      processor.onError(this, "No connection to the trading server");
    else if (request.getType() == jfix.FieldSet.TOPIC)
      session.subscribeTopic(request, processor);
    else
      processor.onError(this, "The trading server does not serve " + request);
  }

  // true when the session may not trade; set at log-in
  private volatile boolean m_readOnly;

  public boolean isReadOnly() { return m_readOnly; }

  public void setReadOnly(boolean readOnly) { m_readOnly = readOnly; }

  /**
   * Opens the program on the event thread: the look and feel is installed, the welcome launcher
   * completes the settings (on a first run with a predefined workspace), then the window manager
   * restores the main window and the saved windows, and the program connects to the trading server.
   */
  public void start() {
    veldaren.plaf.LookAndFeelHelper.register();
    getFeatureManager().initialize();
    // the system settings as read: defaults and the migrations of older settings
    m_settings.getSystemSettings().applyLoadedSettings();
    m_settings.newsSettings().initDefaults();
    layoutStore().init(this);
    getAdManager();
    new WelcomeLauncher(this).start(m_settings, new Runnable() {
      public void run() {
        // connecting first lets the restore's requests (security definitions of saved pages) wait
        // for the session instead of failing
        connect();
        getWindowManager().restore();
        showConnectionStatus();
      }
    });
  }


  // the session's account, managers and registries (option trader and trading pages)
  private volatile jalrotor.def.AccountSpec m_accountSpec;
  private final AccountManager m_accountManager = new AccountManager();
  private final UiRegistry m_uiRegistry = new UiRegistry();
  private final Profile m_profile = new Profile();
  private final OrderManager m_orderManager = new OrderManager();
  private final LinkManager m_linkManager = new LinkManager();

  public boolean isAccountBarEnabled() { return getSettings().getTraderSettings().isAccountBarEnabled(); }

  public jalrotor.def.AccountSpec getAccountSpec() { return m_accountSpec; }

  public void setAccountSpec(jalrotor.def.AccountSpec spec) { m_accountSpec = spec; }

  public AccountManager getAccountManager() { return m_accountManager; }

  public UiRegistry getUiRegistry() { return m_uiRegistry; }

  public Profile getProfile() { return m_profile; }

  public boolean isAdvancedMode() { return getSettings().isAdvancedMode(); }

  public OrderManager getOrderManager() { return m_orderManager; }

  public LinkManager getLinkManager() { return m_linkManager; }


  public static ClientConfig getCurrent() { return getInstance(); }

  /** The main window, the parent of the program's messages. */
  public static java.awt.Component getMainComponent() { return getInstance().getMainFrame(); }

  /**
   * Sends an order to the trading server; the answer comes back to the request's callback. While
   * the session is not connected the order fails.
   */
  public void sendOrder(OrderRequest request)
  {
    jconnection.Connection session = connection;
    if (session == null || !isConnected())
      request.getCallback().onError(request, "No connection to the trading server");
    else
      session.sendOrder(request);
  }

  private ContractLoader m_contractLoader;

  /** Looks contracts up on the server. */
  public synchronized ContractLoader getContractLoader()
  {
    if (m_contractLoader == null)
      m_contractLoader = new ContractLoader(this);
    return m_contractLoader;
  }

  /**
   * Asks the trading server for a contract's details; the contract or the failure comes back to the
   * request. A lookup made while the session reconnects waits for it; without a session it fails.
   */
  public void requestContractDetails(ContractRequest request)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused())
      request.onError("No connection to the trading server");
    else
      session.requestContractDetails(request);
  }

  // the profile chosen at log-in; null until the log-in sets it
  private volatile String m_primaryProfile;

  /** The profile the user logged in with; null when none was chosen. */
  public String getPrimaryProfile() { return m_primaryProfile; }

  /** The profile of the settings file in use. */
  public String getDefaultProfile() { return belvalio.Settings.getSettingsPath(this); }

  /** The font of the user's display settings: the base font at the chosen size. */
  public java.awt.Font getFontSetting() { return veldaren.FontDefaults.baseFont.deriveFont((float)getSettings().getDisplay().getFontSize()); }

  /** The settings under their short name. */
  public Settings settings() { return getSettings(); }

  /** The named order defaults of the user's settings. */
  public belvalio.OrderDefaultSet getOrderDefaultSet() { return getSettings().getOrderDefaultSet(); }

  /** The window that has the focus now; null when none of the program's windows has. */
  public static java.awt.Window getActiveWindow() { return java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(); }

  // ---- the program as the context of its windows (dialogs that have no slot of their own)

  public WindowsSettings windowsSettings() { return getWindowsSettings(); }

  public jclient.status.WindowStatus status() { return jclient.status.WindowStatus.NORMAL; }

  public boolean isEnabled() { return true; }

  public boolean isVisible() { return getTabManager().isMainWindowVisible(); }

  /** The bounds moved and cut so that they lie on the screen. */
  public twslaunch.veldaren.WindowBounds resolve(twslaunch.veldaren.WindowBounds bounds) {
    return new trader.common.Slot("").resolve(bounds);
  }

  public String getTitle() { return isVisible() ? getMainFrame().getTitle() : ""; }

  // true when the session runs restricted; set at log-in
  private volatile boolean m_restricted;

  public boolean isRestricted() { return m_restricted; }

  public void setRestricted(boolean restricted) { m_restricted = restricted; }

  /** The font of quote tables and panels: the display font setting. */
  public java.awt.Font getDefaultFont() { return getFontSetting(); }

  /** Whether the workspace's hotkeys are on. */
  public boolean isHotkeysEnabled() { return getWorkspace().getSettings().getHotkeySettings().isEnabled(); }

  private SettingsDialog m_settingsDialog;

  /** The settings dialog, with the trader configurations registered on first use. */
  public synchronized SettingsDialog getSettingsDialog()
  {
    if (m_settingsDialog == null)
    {
      m_settingsDialog = new SettingsDialog();
      getSettings().getTraderSettings().getConfigs().registerWith(m_settingsDialog);
    }
    return m_settingsDialog;
  }

  private final Services m_services = new Services();

  public Services getServices() { return m_services; }

  private final RequestManager m_requestManager = new RequestManager();

  /** Subscribes topic requests (quote matrix columns, deferred window contents). */
  public RequestManager getRequestManager() { return m_requestManager; }

  // the session's account, set at log-in; an account without a name until then
  private volatile Account m_account = new Account("");

  public Account getAccount() { return m_account; }

  public void setAccount(Account account) { m_account = account != null ? account : new Account(""); }


  // ---- the link to the trading server

  /** The session with the trading server; null before connect(). */
  public volatile jconnection.Connection connection;
  private final jconnection.FarmConfig m_farmConfig = new jconnection.FarmConfig();
  private final jconnection.ConnectionSettings m_connectionSettings = new jconnection.ConnectionSettings();
  private final jconnection.service.ServiceManager m_serviceManager = new jconnection.service.ServiceManager();
  private twslaunch.jclient.login.LoginOptions m_loginOptions;
  private twslaunch.jutils.LogSettings m_logSettings;
  private volatile String m_connectionStatus = "";

  /** Where the service connections go. */
  public jconnection.FarmConfig getFarmConfig() { return m_farmConfig; }

  public jconnection.ConnectionSettings getConnectionSettings() { return m_connectionSettings; }

  /** Owns the connections of the market-data farms. */
  public jconnection.service.ServiceManager getServiceManager() { return m_serviceManager; }

  /** The log-in choices of the settings folder's ini file, read at connect(). */
  public synchronized twslaunch.jclient.login.LoginOptions getLoginOptions()
  {
    if (m_loginOptions == null)
      m_loginOptions = twslaunch.jclient.login.LoginOptions.load();
    return m_loginOptions;
  }

  /** The log choices of the settings folder's ini file, read at connect(). */
  public synchronized twslaunch.jutils.LogSettings getLogSettings()
  {
    if (m_logSettings == null)
      m_logSettings = twslaunch.jutils.LogSettings.load();
    return m_logSettings;
  }

  /** Whether a pause before reconnecting is set in the settings. */
  public static boolean isReconnectPauseEnabled() { return getInstance().getConnectionSettings().getReconnectSettings().getPauseTime() > 0; }

  /** Connects to the trading server of the settings (read anew); a session before is closed. */
  public synchronized void connect()
  {
    iserver.ServerSettings server = iserver.ServerSettings.load();
    m_loginOptions = twslaunch.jclient.login.LoginOptions.load();
    m_logSettings = twslaunch.jutils.LogSettings.load();
    if (connection != null)
      connection.close();
    connection = new jconnection.Connection(this);
    m_serviceManager.setConnection(connection);
    setConnectionStatus(ji18n.Language.get("Connecting to") + " " + server);
    connection.connect();
  }

  /**
   * Closes the session and the farm connections, without holding this object: a farm connection
   * that is connecting holds itself and reads the log-in options from here.
   */
  public void disconnect()
  {
    jconnection.Connection session = connection;
    if (session != null)
      session.close();
    m_serviceManager.disconnectAll(twslaunch.jconnection.ConnectionEvent.CLOSED);
    setConnected(false);
  }

  /** A message of a service connection: the session's go to the session, others are only logged. */
  public void handleFarmMessage(jfix.FarmMessage message)
  {
    jconnection.Connection session = connection;
    if (session != null && jconnection.Connection.SERVICE_NAME.equals(message.getServiceName()))
      session.dispatch(message);
    else
      jutils.StringUtils.log("Message of " + message.getServiceName() + " not handled: " + message);
  }

  public void setConnectionStatus(String status)
  {
    m_connectionStatus = status != null ? status : "";
    showConnectionStatus();
  }

  /** Shows the connection status, and a market-data farm that is down, in the main window's title. */
  public void showConnectionStatus()
  {
    jutils.StringUtils.invoke(new Runnable() {
      public void run() {
        if (!getTabManager().isMainWindowVisible())
          return;
        String status = m_connectionStatus;
        rallero.AllServiceStatus farms = m_serviceManager.getStatus(jconnection.service.ServiceType.MARKET_DATA);
        if (isConnected() && farms != null && farms != rallero.AllServiceStatus.ALL_GOOD)
          status = status + ", " + ji18n.Language.get("market data farm disconnected");
        getMainFrame().setTitleSuffix(status.length() > 0 ? " - " + status : "");
      }
    });
  }

  // the order routes and commissions the order columns show (added by Q2)
  private final feature.destination.Destinations m_destinations = new feature.destination.Destinations();
  private volatile boolean m_commissionPolicy;

  public feature.destination.Destinations getDestinations() { return m_destinations; }

  /** Whether the account has a commission policy (orders then carry the policy attribute). */
  public boolean hasCommissionPolicy() { return m_commissionPolicy; }


  // the font of the news tables that the user chose; null for the default
  private java.awt.Font m_newsFont;

  public java.awt.Font newsFont() { return m_newsFont; }

  /** True while the program is not connected to the trading server. */
  public boolean isOffline() { return !isConnected(); }

  /**
   * Asks the trading server for the product information of the session (properties such as the
   * product group); the answer or the failure comes back to the processor. Until the connection is
   * wired in here, every request fails.
   */
  public void requestProductInfo(belvalio.IResultProcessor processor) { processor.onError(); }

  // ---- main menus, hotkeys and pages (H4a)

  private final Selectors m_selectors = new Selectors();
  private final Capabilities m_capabilities = new Capabilities();
  private final jclient.page.PageOpener m_pageOpener = new jclient.page.PageOpener(this);
  private final jclient.page.Tables m_tables = new jclient.page.Tables();
  private final ExecutionsReport m_executionsReport = new ExecutionsReport(this);
  private final trader.rebalance.portfolio.RebalanceSettings m_rebalanceSettings = new trader.rebalance.portfolio.RebalanceSettings();
  private volatile trader.tab.TabSelection m_selectedTab;
  private volatile ApplicationMode m_applicationMode = ApplicationMode.TRADING;
  // true when the session runs limited (a demo or a trial account); set at log-in
  private volatile boolean m_limited;

  public Selectors getSelectors() { return m_selectors; }

  /** What the session may do; set at log-in. */
  public Capabilities getCapabilities() { return m_capabilities; }

  /** Whether the session's account may trade. */
  public boolean isTradingEnabled() { return getAccount().isTradingEnabled(); }

  public boolean isWindowMenuEnabled() { return m_capabilities.isWindowMenuEnabled(); }

  /** Whether the extended (advanced) menus show: the user's advanced mode. */
  public boolean isExtendedMode() { return getSettings().isAdvancedMode(); }

  public boolean isWatchlistEnabled() { return m_capabilities.isWatchlistEnabled(); }

  /** Opens the pages of the workstation. */
  public jclient.page.PageOpener getPageOpener() { return m_pageOpener; }

  /** The data tables of the open pages. */
  public jclient.page.Tables getTables() { return m_tables; }

  /** The selected row of the active page; null when none. */
  public trader.tab.TabSelection getSelectedTab() { return m_selectedTab; }

  public ExecutionsReport getExecutionsReport() { return m_executionsReport; }

  public trader.rebalance.portfolio.RebalanceSettings getRebalanceSettings() { return m_rebalanceSettings; }

  /** The mode the user works in: trading, or financial data only. */
  public ApplicationMode getApplicationMode() { return m_applicationMode; }

  public void setApplicationMode(ApplicationMode mode) { m_applicationMode = mode; }

  /**
   * Whether what requires the mode is open to the session: financial data always, trading in
   * trading mode when the session is not read-only.
   */
  public boolean isModeAllowed(ApplicationMode mode)
  {
    return mode != ApplicationMode.TRADING || (m_applicationMode == ApplicationMode.TRADING && !isReadOnly());
  }

  public boolean isLimited() { return m_limited; }

  public void setLimited(boolean limited) { m_limited = limited; }

  /** The main window, as the owner of dialogs. */
  public javax.swing.JFrame getFrame() { return getMainFrame(); }

  /** The parent of the program's messages: the main window. */
  public java.awt.Component getMessageParent() { return getMainFrame(); }

  /** Shows the wait cursor on the main window while the program is busy. */
  public void setBusy(boolean busy) { getMainFrame().setRestoring(busy); }

  /**
   * Asks the trading server what margin the trade would need; the answer comes back to the
   * listener. Until the connection is wired in here, every request gets no margin.
   */
  public void requestMargin(TradeRequest request, trader.order.MarginListener listener)
  {
    listener.handleNoMarginText(request, null, "No connection to the trading server");
  }


  // ---- the quote pages and their tables (area Q1)
  private final PageManager m_pageManager = new PageManager();
  private final SelectionTracker m_selectionTracker = new SelectionTracker();
  private final jtable.layout.TableSettings m_tableSettings = new jtable.layout.TableSettings();
  private final Hotkeys m_hotkeys = new Hotkeys();

  /** The quote pages of the session and the active one. */
  public PageManager pageManager() { return m_pageManager; }

  /** The selection that menus and hotkeys act on. */
  public SelectionTracker selectionTracker() { return m_selectionTracker; }

  public jtable.layout.TableSettings tableSettings() { return m_tableSettings; }

  /** The column layouts of the user's settings (with the built-in ones). */
  public jcolumn.ArLayout layoutStore() { return getSettings().getLayoutSettings().getArLayout(); }

  public Hotkeys hotkeys() { return m_hotkeys; }






  // ---- what the quote matrix menus ask of the session (area Q1)
  private final MenuExtensions m_menuExtensions = new MenuExtensions();

  public boolean isCohoEnabled() { return getCapabilities().isCohoEnabled(); }

  public boolean hasHistoricChart() { return getCapabilities().hasHistoricChart(); }

  public boolean showIcbPlusPlusRelatedMenu() { return getCapabilities().showIcbPlusPlusRelatedMenu(); }

  public boolean enableQuoteTracking() { return getCapabilities().isQuoteTrackingEnabled(); }

  public boolean enableRequestOrderActions() { return getCapabilities().isRequestOrderActionsEnabled(); }

  public boolean showReportsItem() { return getCapabilities().isReportsItemShown(); }

  public Capabilities.OrderOptions getOrderSettings() { return getCapabilities().getOrderOptions(); }

  /** The items features add to the tools menus. */
  public MenuExtensions getMenuExtensions() { return m_menuExtensions; }

  /** The contract the user has selected, read when asked. */
  public trader.tab.ContractSelection getContractSelection() { return new trader.tab.ContractSelection(this); }

  // what the ticker menu offers and reaches (added by Q2)
  private final TickerMenuFeatures m_tickerMenuFeatures = new TickerMenuFeatures();
  private final TickerSelection m_tickerSelection = new TickerSelection();
  private final DataServices m_dataServices = new DataServices();
  private final RecordFilters m_alarms = new RecordFilters();
  private final RecordFilters m_trading = new RecordFilters();
  private final ChartSupport m_chartSupport = new ChartSupport();

  /** The new menu layout (info and tools menus) of the UI settings. */
  public boolean isNewMenuLayout() { return !getSettings().uiSettings().isOldMenuLayout(); }

  public boolean allowsSolicitation() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.SOLICITATION); }

  public boolean isAlgoTraderEnabled() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.ALGO_TRADER); }

  public boolean isBlotterEnabled() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.BLOTTER); }

  public boolean isGreekPortfolioEnabled() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.GREEK_PORTFOLIO); }

  public boolean isAlarmItemEnabled() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.ALARM); }

  public boolean showsPositions() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.POSITIONS); }

  public boolean isComboEnabled() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.COMBO); }

  public boolean canSetOpeningPosition() { return m_tickerMenuFeatures.isEnabled(TickerMenuFeatures.OPENING_POSITION); }

  /** The permissions (getPermissions). */
  public Permissions permissions() { return getPermissions(); }

  /** The record of the ticker selected last (in any table); null before one is selected. */
  public TickerSelection getTickerSelection() { return m_tickerSelection; }

  public DataServices getDataServices() { return m_dataServices; }

  /** The source of the session's market data. */
  public trader.common.DataSource getDataSource() { return trader.common.DataSource.DEFAULT; }

  /** The menus (the UI registry). */
  public UiRegistry getRegistry() { return getUiRegistry(); }

  /** Which contracts alarms can be set for. */
  public RecordFilters getAlarms() { return m_alarms; }

  /** Which contracts can be traded. */
  public RecordFilters getTrading() { return m_trading; }

  public ChartSupport chartSupport() { return m_chartSupport; }

  /** The paths of the saved chart templates (".tpl" files), most recent first. */
  public java.util.List<String> templateFiles() { return getTemplateFiles(); }


  /** The quote pages of the session and the active one (pageManager). */
  public PageManager getPageManager() { return pageManager(); }


  private final feature.selector.RouteChecker m_routeChecker = new feature.selector.RouteChecker();

  /** Which feature routes the session may take. */
  public feature.selector.RouteChecker getRouteChecker() { return m_routeChecker; }


  // ---- the portfolio side of the session

  /** Whether summaries of several accounts are consolidated (one figure) rather than summed per account. */
  public static boolean consolidatedSummary;

  private final trader.cm.SessionManager m_sessionManager = new trader.cm.SessionManager();
  private final AccountSettings m_accountSettings = new AccountSettings();
  private final DebugOptions m_debugOptions = new DebugOptions();
  private final PanelManager m_panelManager = new PanelManager();
  private final PageRegistry m_pageRegistry = new PageRegistry();
  private final talrenex.TradeManager m_tradeManager = new talrenex.TradeManager();
  private final talrenex.ReportStorage m_reportStorage = new talrenex.ReportStorage();
  private final app.portfolio.PortfolioStore m_portfolioStore = new app.portfolio.PortfolioStore();
  private final app.portfolio.PositionWriter m_positionWriter = new app.portfolio.PositionWriter();
  private volatile boolean m_tradeLog;
  private volatile boolean m_debug;

  public trader.cm.SessionManager getSessionManager() { return m_sessionManager; }

  public trader.cm.TradingSession getTradingSession() { return m_sessionManager; }

  public trader.cm.AccountSession getAccountSession() { return m_sessionManager; }

  /** The models of the accounts (getModelList().getNames). */
  public trader.cm.AccountSession getModelManager() { return m_sessionManager; }

  public AccountList getAccountList() { return new AccountList(getAccountManager()); }

  public AccountSettings getAccountSettings() { return m_accountSettings; }

  public DebugOptions getDebugOptions() { return m_debugOptions; }

  public PanelManager getPanelManager() { return m_panelManager; }

  public PageRegistry getPageRegistry() { return m_pageRegistry; }

  public talrenex.TradeManager getTradeManager() { return m_tradeManager; }

  /** The executions of the day, as the trades report shows them. */
  public talrenex.ReportStorage getReportStorage() { return m_reportStorage; }

  public app.portfolio.PortfolioStore getPortfolioStore() { return m_portfolioStore; }

  public app.portfolio.PositionWriter getPositionWriter() { return m_positionWriter; }

  /** The contract of the id as the session knows it; null before its definition came in. */
  public ContractInfo getContractInfo(int conid) {
    Record r = getContractCache().find(conid);
    return r == null ? null : new ContractInfo(r);
  }

  /** The records of the contracts the session knows (getRecord(conid)). */
  public ContractCache getRecords() { return getContractCache(); }

  /** Whether the trade engine logs each trade it takes (system property workstation.tradeLog). */
  public boolean isTradeLogEnabled() { return m_tradeLog || Boolean.getBoolean("workstation.tradeLog"); }

  /** Whether the program runs with its debugging aids. */
  public boolean isDebugEnabled() { return m_debug; }

  /** Trades are tracked back to their executions while the session keeps its executions. */
  public boolean isTradeTrackingEnabled() { return storesTrades(); }

  /** Whether the trade engine keeps each trade (rather than only its key). */
  public boolean storesTrades() { return true; }

  /** Whether account summaries are always shown as one summary. */
  public boolean isSummaryForced() { return false; }

  public boolean isMultiAccount() { return !getAccountManager().isSingleAccount(); }

  /** Whether messages of the server are kept from the user (no error dialogs). */
  public boolean isQuiet() { return jutils.StringUtils.isTestMode(); }

  /** Whether the session is a demo session; the server flags none, so it is not. */
  public boolean isDemoMode() { return false; }

  /** Whether the alternate layout (rapid config under its other name) is used: the new menu layout. */
  public boolean isAlternateLayout() { return isNewMenuLayout(); }

  /** Advisors manage the accounts of others: the session's account is privileged. */
  public boolean isAdvisor() { return getAccount().isPrivileged(); }

  /** The user the session logged on as. */
  public String getUserId() { return getLoginOptions().getUser(); }

  /** The code of the account the views show. */
  public String getAccountId() { return getAccountManager().getAccountName(); }

  /** The dialogs the program opens by name. */
  public Dialogs getDialogs() { return m_dialogs; }

  private final Dialogs m_dialogs = new Dialogs();

  /**
   * Asks the trading server for one report of the company fundamentals of the record; the data or
   * the error comes back to the callback. Without a connection the request fails at once.
   */
  public void requestFundamentals(RequestId clientId, Record record, feature.company.fundamentals.types.FundamentalsType type,
      feature.company.fundamentals.FundamentalsCallback callback)
  {
    jconnection.Connection session = connection;
    if (session == null || !isConnected())
      callback.onError(clientId, type, "No connection to the trading server");
    else
      session.requestFundamentals(clientId, record, type, callback);
  }

  /** Sends the paced queries of the manager to the trading server; without a session they wait for the manager's restart. */
  public void submit(java.util.List queries, rallero.paced.PacedQueryManager manager)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused())
      jutils.StringUtils.logWarning("No connection to the trading server for " + queries);
    else
      session.submitQueries(queries, manager);
  }

  /** Cancels running paced queries on the trading server. */
  public void cancel(java.util.List cancels, rallero.paced.PacedQueryManager manager)
  {
    jconnection.Connection session = connection;
    if (session != null && !session.isRefused())
      session.cancelQueries(cancels);
  }

  // the look of tool bars and the start state of new pages

  private final UiManager m_uiManager = new UiManager();
  private final ToolBarManager m_toolBarManager = new ToolBarManager();
  private volatile boolean m_initialSelection = true;

  public UiManager getUiManager() { return m_uiManager; }

  public ToolBarManager getToolBarManager() { return m_toolBarManager; }

  /** Whether a new page starts as the selected page of its window. */
  public boolean getInitialSelection() { return m_initialSelection; }

  /**
   * Asks the trading server for the historical bars of the query; the bars or the refusal come to the
   * query's listener on the event thread. Without a session the request fails at once.
   */
  public void requestBars(final solleza.BarQuery query)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused())
      javax.swing.SwingUtilities.invokeLater(() -> query.getListener().onError("No connection to the trading server"));
    else
      session.requestBars(query);
  }

  /** Starts (on) or stops the real-time bars of the handler; without a session nothing is sent. */
  public void subscribeRealtimeBars(solleza.update.UpdateHandler handler, boolean on)
  {
    jconnection.Connection session = connection;
    if (session != null && !session.isRefused())
      session.subscribeRealtimeBars(handler, on);
  }

  // ---- news: newswires, stories, topics and scans
  private final PropertySupport m_propertySupport = new PropertySupport();
  private final feature.configure.ConfigManager m_configManager = new feature.configure.ConfigManager();
  private final scanner.ScannerManager m_scannerManager = new scanner.ScannerManager();
  private final SecDefBatch m_secDefBatch = new SecDefBatch(this);
  private final SubscriptionManager m_subscriptionManager = new SubscriptionManager();
  private final ClientRegistry m_clientRegistry = new ClientRegistry(this);
  // whether the program offers links to the user's guide; set at log-in
  private volatile boolean m_helpEnabled;

  /** Whether the program's one ClientConfig exists. */
  public static boolean hasInstance() { return ClientContext.getInstance() != null; }

  /** Registers a listener of the configuration section with the name (addListener). */
  public void addConfigListener(String section, trader.configuration.NewsConfig listener) { addListener(section, listener); }

  public void removeConfigListener(String section, trader.configuration.NewsConfig listener) { removeListener(section, listener); }

  /** The listeners of the session's properties. */
  public PropertySupport getPropertySupport() { return m_propertySupport; }

  public boolean isHelpEnabled() { return m_helpEnabled; }

  /** The font of the news texts: the one the user chose, else the text area's. */
  public java.awt.Font getNewsFont() { return newsFont() != null ? newsFont() : javax.swing.UIManager.getFont("TextArea.font"); }

  /** The entries of the configuration (the news pages the configuration lists). */
  public feature.configure.ConfigManager configManager() { return m_configManager; }

  public scanner.ScannerManager scannerManager() { return m_scannerManager; }

  /** Asks for the security definitions of batches of contracts. */
  public SecDefBatch secDefBatch() { return m_secDefBatch; }

  /** The news topic subscriptions, by product. */
  public SubscriptionManager getSubscriptionManager() { return m_subscriptionManager; }

  /** The records the program's clients observe (the portfolio's contracts). */
  public ClientRegistry getClientRegistry() { return m_clientRegistry; }

  /**
   * Subscribes the news headlines of the contract on the trading server; the headlines come to the
   * listener. Returns the subscription's id; null when there is no session (the listener hears why).
   */
  public String subscribeNews(int conid, feature.rss.HeadlineListener listener)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused()) {
      listener.onError("No connection to the trading server");
      return null;
    }
    return session.subscribeNews(conid, listener);
  }

  /** Ends the news subscription of the id. */
  public void cancelNews(String id)
  {
    jconnection.Connection session = connection;
    if (session != null && id != null)
      session.cancelNews(id);
  }

  /** Asks the trading server for the text of the story; the answer comes to the listener. */
  public void requestNewsStory(String articleId, feature.mt.client.rss.NewsDetailsListener listener)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused())
      listener.onFailure("No connection to the trading server");
    else
      session.requestNewsStory(articleId, listener);
  }

  /** Asks the trading server for a scan; the answer comes to the session. */
  public void requestScan(String scanType, String instrument, String conids, scanner.ScanListener session)
  {
    jconnection.Connection c = connection;
    if (c == null || c.isRefused())
      session.onError("No connection to the trading server");
    else
      c.requestScan(scanType, instrument, conids, session);
  }

  // ---- street calendar

  private ConfigEvents m_configEvents;

  /** The configuration change events; font changes are among them. */
  public synchronized ConfigEvents getConfigEvents()
  {
    if (m_configEvents == null)
    {
      m_configEvents = new ConfigEvents();
      getFontSupport().addFontListener(m_configEvents);
    }
    return m_configEvents;
  }

  /** The program's font: the display font setting. */
  public java.awt.Font getFont() { return getFontSetting(); }

  /** Whether the program's configuration exists (the program started). */
  public static boolean isAvailable() { return hasInstance(); }

  /** The news part of the session (getNewsModule). */
  public feature.rss.NewsModule getNews() { return getNewsModule(); }

  /** The news part of the session (getNewsModule). */
  public feature.rss.NewsModule getNewsManager() { return getNewsModule(); }

  // what waits for the program's start, and the factory of the chart windows
  private final StartListeners m_startListeners = new StartListeners();

  public StartListeners getStartListeners() { return m_startListeners; }

  /** Whether the program started: its windows are restored. */
  public boolean isStarted() { return m_startListeners.isStarted(); }

  private final ScannerFactory m_scannerFactory = new ScannerFactory();

  /** Makes the scanners of the session's scans. */
  public ScannerFactory getScannerFactory() { return m_scannerFactory; }


  /** The factory of the chart windows: restores them with the workspace. */
  public trader.common.factory.SimpleContentWindowFactory getChartWindowFactory() { return cybezo.settings.ChartWindowFactory.getFactory(this); }

  // ---- historical queries of the charts and time and sales. The one-letter
  // names are the ones solleza.xml.QueryBuilder calls.

  private solleza.HmdsConnection m_hmdsConnection;
  private final jfix.SessionConfig m_sessionConfig = new jfix.SessionConfig();
  private final feature.demo.DemoSupport m_demoSupport = new feature.demo.DemoSupport();

  /** The session's link to the historical data (query client and its listeners). */
  public synchronized solleza.HmdsConnection getHmdsConnection()
  {
    if (m_hmdsConnection == null)
      m_hmdsConnection = new solleza.HmdsConnection();
    return m_hmdsConnection;
  }

  /** Sends a batch of historical queries or cancels; false without a session. */
  public boolean sendHistoryQueries(solleza.xml.XmlQueryBatch batch)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused() || !isConnected())
      return false;
    session.sendHistoryQueries(batch);
    return true;
  }

  /** The one instance (as getInstance). */
  public static ClientConfig Te() { return getInstance(); }

  /** The historical query client. */
  public solleza.HmdsClient c() { return getHmdsConnection(); }

  /** The settings of the session. */
  public jfix.SessionConfig ue() { return m_sessionConfig; }

  /** The contracts the session knows, by id and exchange. */
  public ContractCache a() { return getContractCache(); }

  /** The market-data services (their tick manager keeps the index capabilities). */
  public MarketDataServices Ce() { return getMarketDataModule(); }

  /** The notices of a demo session. */
  public feature.demo.DemoSupport Qd() { return m_demoSupport; }

  /** Whether the session is a demo session (as isDemoMode). */
  public boolean ef() { return isDemoMode(); }


  // ---- order submission: the checks and confirmations before an order goes out

  private final trader.order.OrderRestrictions m_orderRestrictions = new trader.order.OrderRestrictions();
  private trader.order.proc.OrderSubmitter m_orderSubmitter;
  // guards the lazy services below (not the config's own lock, which the connection threads take)
  private final Object m_orderLock = new Object();

  public trader.order.OrderRestrictions getOrderRestrictions() { return m_orderRestrictions; }

  public trader.order.proc.OrderSubmitter getOrderSubmitter()
  {
    synchronized (m_orderLock) {
      if (m_orderSubmitter == null)
        m_orderSubmitter = new trader.order.proc.OrderSubmitter();
      return m_orderSubmitter;
    }
  }

  /** Simple order entry, without the restriction, allocation and confirmation checks (the order precautions' setting). */
  public boolean isSimpleMode() { return getSettings().getOrderPrecautions().isSimpleMode(); }

  public boolean isAdvisorAccount() { return isAdvisor(); }

  /** Whether an advisor's orders can be allocated to account groups. */
  public boolean hasAllocations() { return isAdvisor() && getAccounts().hasGroups(); }

  public AccountList getAccounts() { return new AccountList(getAccountManager()); }

  /** The orders made in the session (by tickets and the program). */
  public trader.order.OrderList getOrders()
  {
    trader.order.OrderList list = new trader.order.OrderList();
    list.addAll(getSessionManager().getOrderManager().getOrders());
    return list;
  }

  /** The session's channel to the server; its lock is not to be held while orders are routed. */
  public Object getChannel() { jconnection.Connection session = connection; return session != null ? session : this; }

  /** Whether the session takes orders: it trades (not read-only, in trading mode). */
  public boolean accepts(OrderT order) { return isModeAllowed(ApplicationMode.TRADING) && getApplicationMode() == ApplicationMode.TRADING; }

  /**
   * Transmits an order request after the submission checks: its order goes through the
   * restrictions (a restricted order is inactive and refused with the reason) and the
   * precautions, the user confirms what they ask, then the request goes to the server. A refused
   * order answers the request's callback.
   */
  public void submitOrder(final OrderRequest request, java.awt.Component owner)
  {
    submitOrder(request, orderOf(request), owner);
  }

  /**
   * Transmits the requests' orders as one batch: when one of them needs a confirmation, the user
   * confirms each kind of warning once for all of them (a confirmed warning is not asked again per
   * order); a batch not confirmed is not transmitted.
   */
  public void submitOrders(OrderRequest[] requests, java.awt.Component owner)
  {
    OrderT[] orders = new OrderT[requests.length];
    java.util.List<OrderT> batch = new java.util.ArrayList<OrderT>();
    for (int i = 0; i < requests.length; i++)
      if ((orders[i] = orderOf(requests[i])) != null)
        batch.add(orders[i]);
    OrderT[] checked = batch.toArray(new OrderT[batch.size()]);
    boolean confirmed = !getOrderSubmitter().isAnyBlocked(checked) || getOrderSubmitter().confirmBatch(checked);
    for (int i = 0; i < requests.length; i++)
      if (confirmed)
        submitOrder(requests[i], orders[i], owner);
      else
        requests[i].getCallback().onError(requests[i], ji18n.Language.get("Order_not_transmitted"));
  }

  /**
   * The order of a request in the account shown, the session's default under none or All (a restricted
   * one inactive), which the request is sent to; null when there is nothing to check.
   */
  private OrderT orderOf(OrderRequest request)
  {
    jalrotor.def.AccountSpec account = getAccountSpec() != null && !getAccountSpec().isSummary() ? getAccountSpec() : new jalrotor.def.AccountSpec(getDefaultAccount());
    request.setAccount(account.getAccount());
    OrderT order = OrderT.forRequest(request, account);
    if (order != null && getOrderRestrictions().isRestricted(order))
      order.setState(jfix.FixOrderState.INACTIVE);
    return order;
  }

  private void submitOrder(final OrderRequest request, final OrderT order, java.awt.Component owner)
  {
    if (order == null) {
      sendOrder(request);
      return;
    }
    order.setOwnerComponent(owner);
    getOrderSubmitter().submitOrder(order, true, true, false, new trader.order.proc.SubmitCallback() {
      public void proceed()
      {
        order.setTransmitted(true);
        sendOrder(request);
      }

      public void cancel()
      {
        order.setState(jfix.FixOrderState.CANCELLED);
        request.getCallback().onError(request, ji18n.Language.get("Order_not_transmitted"));
      }
    });
  }


  // ---- options: the exercise window, option money, exercise requests and combinations

  private trader.exercise.ExerciseWindowManager m_exerciseWindowManager;

  /** Makes records of the server's definitions (combinations). */
  public final RecordFactory recordFactory = getRecordFactory();

  public trader.exercise.ExerciseWindowManager getExerciseWindowManager()
  {
    synchronized (m_orderLock) {
      if (m_exerciseWindowManager == null)
        m_exerciseWindowManager = new trader.exercise.ExerciseWindowManager(this);
      return m_exerciseWindowManager;
    }
  }

  /** The accounts' data: their positions and values. */
  public AccountManager getAccountData() { return getAccountManager(); }

  /** Selects the features the windows show. */
  public feature.selector.SelectorManager getFeatureSelector() { return getSelectorManager(); }

  /** The task of the contract of the id (as the session knows it; EMPTY when not). */
  public EditContractTask getContractTask(int conid)
  {
    Record record = getContractCache().find(conid);
    return new EditContractTask(record != null ? record : Record.EMPTY);
  }

  /** Asks the server for the account's option positions and how far they are in the money; the answer goes to the exercise window. */
  public void requestOptionMoney(String account)
  {
    jconnection.Connection session = connection;
    if (session != null && isConnected())
      session.requestOptionMoney(account);
  }

  /** Sends the exercise request; without a connection it fails at once. */
  public void sendExerciseRequest(trader.exercise.data.ExerciseRequest request)
  {
    jconnection.Connection session = connection;
    if (session == null || !isConnected()) {
      request.getStep().setStatus(trader.exercise.data.ExerciseStep.FAILED);
      jutils.StringUtils.warn("No connection to the trading server: " + request + " not sent");
    } else {
      request.getStep().setStatus(trader.exercise.data.ExerciseStep.SENT);
      session.exercise(request);
    }
  }

  /** Asks for a combination's definition; without a connection it is refused. */
  public void requestCombo(jcomb.ComboSecDefRequest request)
  {
    jconnection.Connection session = connection;
    if (session == null || !isConnected())
      request.getProcessor().rejected();
    else
      session.requestCombo(request);
  }


  private trader.common.factory.TraderServices m_traderServices;

  /** The feature models of the session; they learn of each log-on. */
  public trader.common.factory.TraderServices getTraderServices()
  {
    synchronized (m_orderLock) {
      if (m_traderServices == null)
        m_traderServices = new trader.common.factory.TraderServices(this);
      return m_traderServices;
    }
  }

  // ---- time and sales

  private final ContractResolver m_contractResolver = new ContractResolver();
  private final FeatureUsage m_featureUsage = new FeatureUsage();
  private final feature.lh.TradingHoursService m_tradingHoursService = new feature.lh.TradingHoursService();
  private final feature.timesales.TimeSalesService m_timeSalesService = new feature.timesales.TimeSalesService();
  private com.ib.chart.timesales.TimeSalesWindowFactory m_timeSalesWindowFactory;

  /** The factory of the time and sales windows (their settings plugin is registered with it). */
  public synchronized com.ib.chart.timesales.TimeSalesWindowFactory getTimeSalesWindowFactory()
  {
    if (m_timeSalesWindowFactory == null) {
      m_timeSalesWindowFactory = new com.ib.chart.timesales.TimeSalesWindowFactory(this);
      getConfigManager().register(new feature.configure.plugins.generic.GenericConfigPlugin(cybezo.settings.TimeSalesConfig.ID));
    }
    return m_timeSalesWindowFactory;
  }

  public ContractResolver contractResolver() { return m_contractResolver; }

  public ContractResolver comboResolver() { return m_contractResolver; }

  /** Where saved contracts are looked up first: the contracts the session knows. */
  public ContractCache contractContext() { return getContractCache(); }

  public FeatureUsage featureUsage() { return m_featureUsage; }

  public feature.configure.ConfigManager getConfigManager() { return configManager(); }

  /** The font of tables: the display font. */
  public java.awt.Font getTableFont() { return getFontSetting(); }

  /** The generic tick manager, keeper of the tick settings. */
  public torlerel.TorleRelManager getTickManager() { return getMarketDataModule().getTickManager(); }

  public feature.lh.TradingHoursService getTradingHoursService() { return m_tradingHoursService; }

  public feature.timesales.TimeSalesService timeSalesService() { return m_timeSalesService; }

  // ---- the user's accounts, contract lookups and cash of the portfolio analysis and export

  /** The context of the logged-on user (this configuration: getAccountConfig). */
  public ClientConfig getUserContext() { return this; }

  /** The configuration of the user's account shown; its account list holds all of the log-on. */
  public feature.configure.AccountConfig getAccountConfig() { return feature.configure.AccountConfig.forAccount(getAccountManager().getAccountName()); }

  /** Looks contracts up on the server (requestContract(conid, fields, callback)). */
  public ContractLoader contracts() { return getContractLoader(); }

  private final CashBalances m_cashBalances = new CashBalances();

  /** The session account's cash balances, by the contract id of each currency's cash. */
  public CashBalances getAccountValues() { return m_cashBalances; }

  public jalrotor.store.PositionStore getPositionStore() { return jalrotor.store.PositionStore.getInstance(); }



  // ---- the feature selector's engine: the session's capabilities and the program's hooks under the
  // short names it uses

  /** The property fired just before the settings are saved. */
  public static final String SAVING_SETTINGS = "SavingSettings";

  private final Commands m_commands = new Commands();
  private final jutils.thread.TaskQueue m_laterTasks = jutils.thread.TaskQueue.onEventThread("later");

  /** The settings (getSettings). */
  public Settings f() { return getSettings(); }

  /** What the session's configuration grants, by the names the feature selector reads. */
  public boolean fd() { return ue().has("fd"); }

  public boolean ff() { return ue().has("ff"); }

  public boolean gd() { return ue().has("gd"); }

  public boolean hd() { return ue().has("hd"); }

  public boolean id() { return ue().has("id"); }

  public boolean kd() { return ue().has("kd"); }

  public boolean ig() { return ue().has("ig"); }

  public boolean Ne() { return ue().has("Ne"); }

  /** Whether the program has no session now (isOffline). */
  public boolean Ke() { return isOffline(); }

  /** Runs tasks on the event thread once the running work is done. */
  public jutils.thread.TaskQueue kc() { return m_laterTasks; }

  /** Makes the actions of the program's commands. */
  public Commands ne() { return m_commands; }

  /** The listeners of the session's properties (getPropertySupport). */
  public PropertySupport cc() { return getPropertySupport(); }

  /** The policy of the controls the program offers (getUiPolicy). */
  public UiPolicy E() { return getUiPolicy(); }

  /** The feature menus, and the features that windows register for. */
  public feature.selector.FeatureSelector lb() { return getFeatureManager().getSelector(); }

  /** Whether the route's feature is on. */
  public boolean a(feature.selector.SelectorRoute route) { return getFeatureManager().isRouteEnabled(route); }

  /** The settings with their version as loaded. */
  public Settings getSettingsInfo() { return getSettings(); }


  private final UserInfo m_userInfo = new UserInfo(this);

  /** The user of the session. */
  public UserInfo getUserInfo() { return m_userInfo; }

  public UserInfo Rd() { return getUserInfo(); }

  /** The topic requests of the session (getRequestManager). */
  public RequestManager Jc() { return getRequestManager(); }


  /** Sends the records query (the mutual funds); the answer, or none when the query fails, goes to the listener. */
  public void sendRequest(jfix.Query2 query, ResponseListener listener)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused() || !isConnected())
      listener.process(new jsecdef.Response("MUTUAL_FUNDS", "No connection to the trading server", new jsecdef.TopicList()), this, null);
    else
      session.sendFundsQuery(query, listener);
  }

  /** The callback of requests made from the program's windows: prompts belong to the active window (the main window when none). */
  public jsecdef.ResultCallback getResultCallback()
  {
    return new jsecdef.ResultCallback() {
      public java.awt.Window getParentWindow() {
        java.awt.Window w = getActiveWindow();
        return w != null ? w : getTabManager().getMainFrame();
      }

      // the requests made with this callback give their answers to their own listeners
      public void onResult(Product product, jsecdef.TopicList topics, RequestProcessor processor) {}
    };
  }


  // ---- the customer panel

  private feature.customerpanel.CustomerPanelController m_customerPanel;

  /** The controller of the customer panels, created on first use. */
  public synchronized feature.customerpanel.CustomerPanelController getCustomerPanelController()
  {
    if (m_customerPanel == null)
      m_customerPanel = new feature.customerpanel.CustomerPanelController(this);
    return m_customerPanel;
  }

  /** Whether the customer panel's header shows (its settings). */
  public boolean mg() { return getSettings().O().isHeaderShown(); }

  /** Whether a customer panel of tickers only hides its header (its settings). */
  public boolean zg() { return getSettings().O().isCompact(); }

  private com.ib.chart.timesales.TimeSalesPanelData m_timeSalesPanelData;

  /** The provider of the time and sales panel that other windows embed. */
  public synchronized com.ib.chart.timesales.TimeSalesPanelData getTimeSalesPanelData()
  {
    if (m_timeSalesPanelData == null)
      m_timeSalesPanelData = new com.ib.chart.timesales.TimeSalesPanelData(getSettings().getHmdsSettings().getChartWindowConfig());
    return m_timeSalesPanelData;
  }


  // ---- the system settings' hooks

  private final Paths m_paths = new Paths(this);
  private final AutoLogoff m_autoLogoff = new AutoLogoff(this);

  public Paths getPaths() { return m_paths; }

  public AutoLogoff getAutoLogoff() { return m_autoLogoff; }

  /** The window groups, whose members show themselves again when a group setting changes. */
  public feature.group.GroupManager getGroupManager() { return feature.group.GroupManager.getInstance(); }

  /** Whether the last account of the settings is to be forgotten: the ini file's [Logon] ResetAccount=Y. */
  public boolean shouldResetAccount()
  {
    twslaunch.belvalio.IniSettings ini = new twslaunch.belvalio.IniSettings();
    ini.load(twslaunch.belvalio.IniSettings.defaultFile());
    return "Y".equalsIgnoreCase(ini.getString("Logon", "ResetAccount", "N"));
  }


  // ---- the splash ads

  private feature.ad.AdManager m_adManager;

  /** The splash ads, made at start (they show only while the splash_ads setting is set). */
  public synchronized feature.ad.AdManager getAdManager()
  {
    if (m_adManager == null)
      m_adManager = new feature.ad.AdManager();
    return m_adManager;
  }

  /**
   * The participation state of the contract: a monitored state of any of its records in use, else
   * a state that is not monitored (added by J16b).
   */
  public feature.pm.ParticipationState lookupParticipation(int conid, String exchange, String symbol, jfix.FieldSet secType,
      String currency, feature.description.EntryList description)
  {
    for (Record r : getRecordRegistry().getByConid(conid))
      if (r.getParticipationState().isMonitored())
        return r.getParticipationState();
    return new feature.pm.ParticipationState();
  }


  /** The service that looks contracts up on the server (the contract loader). */
  public ContractLoader getContractService() { return getContractLoader(); }


  // ---- (added by N15)

  /** Sends a message to the trading server; false without a connection. */
  public boolean send(jfix.FixMessage message)
  {
    jconnection.Connection session = connection;
    if (session == null || session.isRefused())
      return false;
    session.send(message);
    return true;
  }

  /** What switches the session's historical data link off and on (the developer console's farm disconnect). */
  public solleza.HmdsConnection getController() { return getHmdsConnection(); }
}
