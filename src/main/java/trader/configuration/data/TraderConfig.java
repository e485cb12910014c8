package trader.configuration.data;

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
  private transient ButtonsMgr m_buttonsMgr;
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

  public synchronized ButtonsMgr getButtonsMgr()
  {
    if (m_buttonsMgr == null)
      m_buttonsMgr = createButtonsMgr();
    return m_buttonsMgr;
  }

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
}
