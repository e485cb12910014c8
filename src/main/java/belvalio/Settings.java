package belvalio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

import jclient.ClientConfig;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/**
 * The program's settings, saved as XML in the settings folder ("settings.xml", the previous one kept
 * as "settings.bak").
 */
public class Settings implements DontObfuscate, jclient.ClientSettings
{
  // leftover flag of the program's tests of branches; stays false
  public static boolean s_bypassChecks;

  private static final String FILE_NAME = "settings.xml";
  private static final String BACKUP_NAME = "settings.bak";

  private WorkspaceSettings m_workspaceSettings = new WorkspaceSettings();

  // true once the start has made the settings complete (a workspace chosen or restored)
  private transient boolean m_complete;

  public static String getSettingsPath(ClientConfig config) {
    return new File(config.getSettingsDir(), FILE_NAME).getPath();
  }

  public static String getBackupPath(ClientConfig config) {
    return new File(config.getSettingsDir(), BACKUP_NAME).getPath();
  }

  /** The settings files in the settings folder. */
  public static File[] listSettingsFiles(ClientConfig config) {
    File[] files = config.getSettingsDir().listFiles(new FilenameFilter() {
      public boolean accept(File dir, String name) { return name.endsWith(".xml"); }
    });
    return files != null ? files : new File[0];
  }

  /** The saved settings of the folder: the settings file, else its backup, else new settings. */
  public static Settings load(ClientConfig config) {
    String[] paths = { getSettingsPath(config), getBackupPath(config) };
    for (String path : paths) {
      if (!new File(path).exists())
        continue;
      try (InputStream in = new FileInputStream(path)) {
        Document doc = new SAXBuilder().build(in);
        Settings settings = new Settings();
        XmlParser.parse(settings, doc.getRootElement());
        settings.m_loadedVersion = settings.m_version;
        settings.m_version = SettingsVersion.f();
        return settings;
      } catch (Exception e) {
        StringUtils.logError("cannot read settings " + path, e);
      }
    }
    return new Settings();
  }

  /** Writes the settings file; the one it replaces becomes the backup. */
  public void save(ClientConfig config) {
    File file = new File(getSettingsPath(config));
    File backup = new File(getBackupPath(config));
    try {
      String xml = XmlGenerator.getXml(this, XmlGenerator.NEW_HEADER);
      if (file.exists()) {
        backup.delete();
        file.renameTo(backup);
      }
      try (OutputStream out = new FileOutputStream(file)) {
        out.write(xml.getBytes("UTF-8"));
      }
    } catch (Exception e) {
      StringUtils.logError("cannot write settings " + file, e);
    }
  }

  public WorkspaceSettings getWorkspaceSettings() { return m_workspaceSettings; }

  public boolean isComplete() { return m_complete; }

  public void setComplete(boolean complete) { m_complete = complete; }


  // the user interface settings; the start reads and sets m_ui.m_showTipAtStartup directly
  public UISettings m_ui = new UISettings();

  public UISettings getUiSettings() { return m_ui; }


  private LayoutSettings m_layoutSettings = new LayoutSettings();
  private DisplaySettings m_display = new DisplaySettings();
  private AlertSettings m_alertSettings = new AlertSettings();
  private ToolbarSettings m_toolbarSettings = new ToolbarSettings();
  private UpgradeHistory m_upgradeHistory = new UpgradeHistory();
  private ChartSettings m_chartSettings = new ChartSettings();
  private boolean m_menuVisible = true;

  public LayoutSettings getLayoutSettings() { return m_layoutSettings; }

  public DisplaySettings getDisplay() { return m_display; }

  public AlertSettings getAlertSettings() { return m_alertSettings; }

  public ToolbarSettings getToolbarSettings() { return m_toolbarSettings; }

  public UpgradeHistory getUpgradeHistory() { return m_upgradeHistory; }

  public ChartSettings getChartSettings() { return m_chartSettings; }

  /** Chooses the colour theme by name ("dark" or "light"). */
  public void setTheme(String theme) { m_ui.getThemeSettings().setTheme(theme); }

  /** Whether the main window shows its menu bar. */
  public boolean isMenuVisible() { return m_menuVisible; }

  public void setMenuVisible(boolean visible) { m_menuVisible = visible; }


  private Preferences m_preferences = new Preferences();

  public Preferences getPreferences() { return m_preferences; }

  // the settings of the trading windows
  private TraderSettings m_traderSettings = new TraderSettings();
  // the user works in advanced mode (more tools)
  private boolean m_advancedMode;

  public TraderSettings getTraderSettings() { return m_traderSettings; }

  public boolean isAdvancedMode() { return m_advancedMode; }

  /** The display settings; same as getDisplay(). */
  public DisplaySettings getDisplaySettings() { return m_display; }

  private rallero.MarketDataSettings m_marketDataSettings = new rallero.MarketDataSettings();

  public rallero.MarketDataSettings getMarketDataSettings() { return m_marketDataSettings; }

  /** The user interface settings under their short name. */
  public UISettings uiSettings() { return m_ui; }

  private OrderDefaultSet m_orderDefaultSet = new OrderDefaultSet();

  public OrderDefaultSet getOrderDefaultSet() { return m_orderDefaultSet; }

  // ---- windows and features (area A)

  private FeatureSettings m_featureSettings = new FeatureSettings();

  public FeatureSettings getFeatureSettings() { return m_featureSettings; }

  /** The windows of the current workspace. */
  public WindowsSettings getWindowSettings() { return ClientConfig.getInstance().getWindowsSettings(); }

  private WorkspaceLayout m_workspaceLayout = new WorkspaceLayout();

  public WorkspaceLayout getWorkspaceLayout() { return m_workspaceLayout; }


  private ColorSettings m_colors = new ColorSettings();

  /** The colours that the user set. */
  public ColorSettings getColors() { return m_colors; }

  /** Whether depth data is recorded to files (a market-data setting). */
  public boolean isDeepRecordingEnabled() { return getMarketDataSettings().isDeepRecordingEnabled(); }

  // how the tables show volatility (added by Q2)
  private VolatilitySettings m_volatilitySettings = new VolatilitySettings();

  public VolatilitySettings getVolatilitySettings() {
    if (m_volatilitySettings == null)
      m_volatilitySettings = new VolatilitySettings();
    return m_volatilitySettings;
  }

  /** The layout settings (getLayoutSettings). */
  public LayoutSettings getLayouts() { return getLayoutSettings(); }


  private NewsSettings m_newsSettings = new NewsSettings();

  /** The stored news preferences. */
  public NewsSettings newsSettings() { return m_newsSettings; }

  /** Whether the session runs restricted. */
  public boolean isRestricted() { return jclient.ClientConfig.getInstance().isRestricted(); }


  // the quote matrix's own layouts: made from the session's "Quote Matrix" layout, not saved
  private transient trader.quotematrix.QuoteMatrixLayoutMgr m_quoteMatrixLayouts;

  /** The layouts of the quote matrix, set up on first use. */
  public synchronized trader.quotematrix.QuoteMatrixLayoutMgr getQuoteMatrixArLayout() {
    if (m_quoteMatrixLayouts == null) {
      m_quoteMatrixLayouts = new trader.quotematrix.QuoteMatrixLayoutMgr();
      m_quoteMatrixLayouts.init(jclient.ClientContext.getInstance());
    }
    return m_quoteMatrixLayouts;
  }

  // the quote matrix settings
  private QuoteMatrixSettings m_quoteMatrix = new QuoteMatrixSettings();

  public QuoteMatrixSettings quoteMatrix() { return m_quoteMatrix; }


  public NewsSettings getNewsSettings() { return m_newsSettings; }

  /** The display settings (getDisplay). */
  public DisplaySettings displaySettings() { return getDisplay(); }


  /** The settings of the trading windows' pages (the portfolio's among them). */
  public TraderConfigs getPageSettings() { return getTraderSettings().getConfigs(); }

  public TraderConfigs getPages() { return getPageSettings(); }

  public TraderConfigs getUserSettings() { return getPageSettings(); }


  // the hotkeys of the windows that take the session's own (the portfolio's)
  private transient pelbetec.HotkeyMgr m_hotkeyMgr;

  public synchronized pelbetec.HotkeyMgr getHotkeyMgr()
  {
    if (m_hotkeyMgr == null)
      m_hotkeyMgr = new pelbetec.HotkeyMgr();
    return m_hotkeyMgr;
  }

  // the drawings of all charts by symbol, for single contracts and for combos
  private belvalio.chart.Trendlines m_trendlines = new belvalio.chart.Trendlines();
  private belvalio.chart.Trendlines m_combinedTrendlines = new belvalio.chart.Trendlines();

  public belvalio.chart.Trendlines getTrendlines() { return m_trendlines; }

  public belvalio.chart.Trendlines getCombinedTrendlines() { return m_combinedTrendlines; }

  /** The settings of the historical charts (the chart settings). */
  public ChartSettings getHmdsSettings() { return getChartSettings(); }

  /** The folder that local data files are read from (the settings folder), ending with a separator. */
  public String getDataDir() { return jclient.ClientConfig.getInstance().getSettingsDir().getPath() + File.separator; }

  /** The mode the user works in (the session's, ClientConfig.getApplicationMode). */
  public jclient.ApplicationMode getApplicationMode() { return jclient.ClientConfig.getInstance().getApplicationMode(); }


  /** Switches the advanced mode (the chart settings' extra panes among others). */
  public void setAdvancedMode(boolean on) { m_advancedMode = on; }


  // ---- orders: precautions, defaults and allocation

  private OrderPrecautions m_orderPrecautions = new OrderPrecautions();
  private AdvisorSettings m_advisorSettings = new AdvisorSettings();
  private AllocationSettings m_allocationSettings = new AllocationSettings();

  public OrderPrecautions getOrderPrecautions() { return m_orderPrecautions; }

  /** The order defaults that attached orders get. */
  public OrderDefaultSet getOrderDefaults() { return getOrderDefaultSet(); }

  public AdvisorSettings getAdvisorSettings() { return m_advisorSettings; }

  public AllocationSettings getAllocationSettings() { return m_allocationSettings; }



  // ---- the settings version and the feature selector's state

  // the version of the program that wrote the settings; a loaded file keeps the one it had in
  // m_loadedVersion and is written with this program's
  private SettingsVersion m_version = SettingsVersion.f();
  private transient SettingsVersion m_loadedVersion = SettingsVersion.f();

  /** The version the settings had when they were read (this program's for new settings). */
  public SettingsVersion getVersion() { return m_loadedVersion; }

  public SettingsVersion kb() { return getVersion(); }

  /** The keys of the features the user switched off. */
  public feature.selector.ArFeatures v() { return getFeatureSettings().getDisabledFeatures(); }

  /** The features the user switched on by using them. */
  public feature.selector.ArFeatureUsage w() { return getFeatureSettings().getFeatureUsage(); }

  /** The feature settings (getFeatureSettings). */
  public FeatureSettings d() { return getFeatureSettings(); }

  public FeatureSettings y() { return getFeatureSettings(); }


  // ---- the customer panel

  private CustomerPanelSettings m_customerPanel = new CustomerPanelSettings();

  public CustomerPanelSettings O() { return m_customerPanel; }

  /** The customer panel's entries. */
  public feature.customerpanel.ListOfCustomerItem B() { return m_customerPanel.getItems(); }

  public void a(feature.customerpanel.ListOfCustomerItem items) { m_customerPanel.setItems(items); }

  /** The amounts the customer panel computes. */
  public CustomerPanelSettings.Amounts C() { return m_customerPanel.getAmounts(); }

  /** Whether the customer panel's header shows. */
  public void x(boolean shown) { m_customerPanel.setHeaderShown(shown); }

  /** Whether a customer panel of tickers only hides its header. */
  public void y(boolean compact) { m_customerPanel.setCompact(compact); }


  // ---- the system settings

  private SystemSettings m_systemSettings = new SystemSettings();

  public SystemSettings getSystemSettings() { return m_systemSettings; }

  /** The folder exports go to unless the user chose one (the program's paths). */
  public static String getDefaultExportDir() { return ClientConfig.getInstance().getPaths().getDefaultExportDirectory(); }


  // the splash ad scheduled
  private twslaunch.feature.welcome.AdState m_adState = new twslaunch.feature.welcome.AdState();

  public twslaunch.feature.welcome.AdState getAdState() { return m_adState; }
}
