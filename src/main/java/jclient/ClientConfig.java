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

  /** Writes the settings to the settings folder. */
  public void saveSettings() { m_settings.save(this); }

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

  public void setCompressionSupported(boolean supported) { m_compressionSupported = supported; }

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

  public void setActiveAccelerator(Accelerator accelerator) { m_activeAccelerator = accelerator; }

  /**
   * Sends a request to the trading server; the answer or the failure comes back to the processor.
   * Until the connection is wired in here, every request fails.
   */
  public void send(Request request, RequestProcessor processor)
  {
    processor.onError(this, "No connection to the trading server");
  }

  // true when the session may not trade; set at log-in
  private volatile boolean m_readOnly;

  public boolean isReadOnly() { return m_readOnly; }

  public void setReadOnly(boolean readOnly) { m_readOnly = readOnly; }

  /**
   * Opens the program on the event thread: the welcome launcher completes the settings (on a first
   * run with a predefined workspace), then the window manager restores the main window and the saved
   * windows.
   */
  public void start() {
    new WelcomeLauncher(this).start(m_settings, new Runnable() {
      public void run() { getWindowManager().restore(); }
    });
  }

  // the market-data subscriptions by their owner (a record holder, a tick subscription)
  private final java.util.Map<Object, SubscriptionEntry> m_marketDataSubscriptions = new java.util.concurrent.ConcurrentHashMap<Object, SubscriptionEntry>();

  /** Requests the entry's market data from the server; the last hop of every market-data subscription. */
  public void subscribeMarketData(SubscriptionEntry entry) { m_marketDataSubscriptions.put(entry.getOwner(), entry); }

  /** Cancels the market data of the entry's owner. */
  public void cancelMarketData(SubscriptionEntry entry) { m_marketDataSubscriptions.remove(entry.getOwner()); }

  /** The market-data subscriptions in force. */
  public java.util.Collection<SubscriptionEntry> getMarketDataSubscriptions() { return m_marketDataSubscriptions.values(); }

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
   * Sends an order to the trading server; the answer comes back to the request's callback. Until
   * the connection is wired in here, every order fails.
   */
  public void sendOrder(OrderRequest request)
  {
    request.getCallback().onError(request, "No connection to the trading server");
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
   * request. Until the connection is wired in here, every lookup fails.
   */
  public void requestContractDetails(ContractRequest request)
  {
    request.onError("No connection to the trading server");
  }

  // the profile chosen at log-in; null until the log-in sets it
  private volatile String m_primaryProfile;

  /** The profile the user logged in with; null when none was chosen. */
  public String getPrimaryProfile() { return m_primaryProfile; }

  public void setPrimaryProfile(String profile) { m_primaryProfile = profile; }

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
}
