package trader.configuration.data;
import trader.action.CloseAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import pelbetec.HotkeyMgr;

import jcolumn.Layout;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The settings of one kind of trader window: whether it is enabled, its menu bar, its column
 * layout, its buttons and hotkeys, and the settings pages that edit them. Observers are told of
 * every change.
 */
public abstract class TraderConfig implements DontObfuscate, ConfigContext
{
  private ConfigType m_type;
  private boolean m_enabled = true;
  private boolean m_menuBarShown = true;
  private Layout m_layout = new Layout();
  private transient HotkeyMgr m_hotkeyMgr;
  private transient List<ConfigPage> m_pages;
  private final transient ConfigObservable m_observable = new ConfigObservable();

  protected TraderConfig(ConfigType type)
  {
    m_type = type;
  }

  public ConfigType getType() { return m_type; }

  public boolean isEnabled() { return m_enabled; }

  public void setEnabled(boolean enabled)
  {
    m_enabled = enabled;
    m_observable.notifyObservers(this);
  }

  public boolean isMenuBarShown() { return m_menuBarShown; }

  public void setMenuBarShown(boolean shown)
  {
    m_menuBarShown = shown;
    m_observable.notifyObservers(this);
  }

  /** The columns of the window's table. */
  public Layout getLayout() { return m_layout; }

  public ConfigObservable getObservable() { return m_observable; }

  protected abstract ButtonsMgr createButtonsMgr();

  protected abstract HotkeyMgr createHotkeyMgr();

  public synchronized HotkeyMgr getHotkeyMgr()
  {
    if (m_hotkeyMgr == null)
      m_hotkeyMgr = createHotkeyMgr();
    return m_hotkeyMgr;
  }

  public boolean supportsButtons() { return true; }

  public boolean supportsColumns() { return true; }

  public boolean supportsFonts() { return true; }

  /** Adds the settings pages of this kind of window (addPage); by default its panels. */
  public void createPages()
  {
    createPanels();
  }

  protected void addPage(ConfigPage page)
  {
    m_pages.add(page);
  }

  /** The settings pages, created on first use. */
  public synchronized List<ConfigPage> getPages()
  {
    if (m_pages == null)
    {
      m_pages = new ArrayList<ConfigPage>();
      createPages();
    }
    return m_pages;
  }

  /** The node of the settings tree under which this configuration's pages sit: the configuration. */
  public ConfigContext getContext()
  {
    return this;
  }

  /** Adds the configuration's items to a window's menu: showing or hiding the menu bar. */
  public void addMenuItems(JMenu menu)
  {
    final JCheckBoxMenuItem item = new JCheckBoxMenuItem(HeaderTags.SHOW_MENU_BAR.getText(), m_menuBarShown);
    item.addActionListener(e -> setMenuBarShown(item.isSelected()));
    menu.add(item);
  }


  // whether the configuration is written out with the saved settings
  private transient boolean m_savable = true;

  public boolean isSavable() { return m_savable; }

  public void setSavable(boolean savable) { m_savable = savable; }

  /** Adds the settings panels of this kind of window (addPanel); none by default. */
  public void createPanels()
  {
    initializeComponents();
  }

  protected void addPanel(ConfigPage panel)
  {
    addPage(panel);
  }

  /** The session's settings, which the pages edit. */
  public belvalio.Settings getSettings()
  {
    return jclient.ClientConfig.getInstance().getSettings();
  }

  /** The program's default settings, which the pages can go back to. */
  public belvalio.Settings getDefaults()
  {
    return new belvalio.Settings();
  }

  /** Whether the window's tags take hotkeys, link to other windows and follow their selection. */
  public boolean isTagHotkeysEnabled() { return true; }

  public boolean isLinkEnabled() { return true; }

  public boolean isSyncEnabled() { return true; }


  // ---- settings of table windows whose columns, sorting and filter are kept

  private transient talrenex.ExecTableColumnMgr m_columnMgr;
  private boolean m_persistLayout;
  private boolean m_persistColumns;
  private boolean m_persistSorting;
  private boolean m_persistFilter;
  private int m_refreshStrategy;

  /** A configuration whose window shows a trades table of the window type. */
  protected TraderConfig(ConfigType type, talrenex.ExecTableColumnCollection$WinType winType)
  {
    this(type);
    m_columnMgr = new talrenex.ExecTableColumnMgr(winType);
  }

  /** The columns of the trades table; null for windows without one. */
  public talrenex.ExecTableColumnMgr getColumnMgr() { return m_columnMgr; }

  /** Whether the window starts from the program's default layout. */
  public boolean supportsDefaultLayout() { return true; }

  public void setPersistLayout(boolean persist) { m_persistLayout = persist; }

  public void setPersistColumns(boolean persist) { m_persistColumns = persist; }

  public void setPersistSorting(boolean persist) { m_persistSorting = persist; }

  public void setPersistFilter(boolean persist) { m_persistFilter = persist; }

  /** How the window's tables refresh: 0 at once on each change, else at most every that many ms. */
  public int getRefreshStrategy() { return m_refreshStrategy; }

  public void setRefreshStrategy(int strategy) { m_refreshStrategy = strategy; }

  /** The layout the settings form edits. */
  public Layout getLayoutSettings() { return getLayout(); }

  /** Adds the settings components of the window (addComponent); none by default. */
  public void initializeComponents()
  {
  }

  protected void addComponent(ConfigPage component)
  {
    addPage(component);
  }

  /** Takes over what the session's settings say; nothing by default. */
  public void applySettings(jclient.ClientConfig config)
  {
  }

  /** Tells the observers of the configuration (fireChange) and takes them (add/removeObserver). */
  public ConfigObservable getChangeSupport() { return m_observable; }

  public ConfigObservable getChangeNotifier() { return m_observable; }

  /** An action that opens the settings of this configuration at the page of the key. */
  public CloseAction getConfigureAction(final String pageKey)
  {
    return new CloseAction(ji18n.Language.get(pageKey)) {
      public void actionPerformed(java.awt.event.ActionEvent e) { openSettings(pageKey); }
    };
  }

  /** The same as a button action. */
  public trader.action.BaseAction createAction(final String pageKey)
  {
    return new trader.action.BaseAction(ji18n.Language.get(pageKey)) {
      public void performAction(java.awt.event.ActionEvent e) { openSettings(pageKey); }
    };
  }

  private void openSettings(String pageKey)
  {
    jclient.SettingsDialog dialog = jclient.ClientConfig.getInstance().getSettingsDialog();
    String group = dialog.groupOf(this);
    if (group != null)
      dialog.open(group, pageKey == null ? "" : pageKey, jclient.ClientContext.getActiveWindow());
  }

  // ---- street calendar settings

  private ConfigId m_id;
  private transient boolean m_modified;

  /** A configuration known by its id (windows of features that have no ConfigType). */
  protected TraderConfig(ConfigId id)
  {
    m_id = id;
  }

  public ConfigId getId() { return m_id; }

  /** The configuration's name: its id's or type's name. */
  public String getName() { return m_id != null ? m_id.name() : m_type != null ? m_type.name() : getClass().getSimpleName(); }

  /** Whether the configuration changed since it was saved. */
  public boolean isModified() { return m_modified; }

  public void setModified(boolean modified) { m_modified = modified; }

  /** The columns of the configuration's table layout. */
  public jcolumn.Columns getColumns() { return m_layout.getColumnList(); }

  /** Whether the settings menu lists the configuration. */
  public boolean isShownInMenu() { return true; }

  /** Whether the configuration can be copied to another window's. */
  public boolean isCopyable() { return true; }

  /** Whether the configuration can be reset to its defaults. */
  public boolean isResettable() { return true; }


  // whether the windows of the configuration show the customer panel
  private boolean m_customerPanelShown;

  public void k(boolean shown) { m_customerPanelShown = shown; }

  public boolean isCustomerPanelShown() { return m_customerPanelShown; }
}
