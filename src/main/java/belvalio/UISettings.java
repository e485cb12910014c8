package belvalio;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ClientContext;

import jxmlable.DontObfuscate;

import twslaunch.belvalio.ThemeSettings;

/**
 * Settings of the user interface: large title bars, the profile name shown in the title bars, the
 * middle click that sends a window back, the title-bar options and the theme. Listeners hear of
 * every change.
 */
public class UISettings implements DontObfuscate
{
  private boolean m_largeMode;
  private String m_profileName;
  private boolean m_middleClickToBack;
  // the close button is kept only on the main frame
  private boolean m_mainFrameOnly;
  private TitleBarOptions m_titleBarOptions = new TitleBarOptions();
  private ThemeSettings m_themeSettings = new ThemeSettings();

  private transient List<ChangeListener> m_listeners;

  public boolean isLargeMode() { return m_largeMode; }

  public void setLargeMode(boolean largeMode) { m_largeMode = largeMode; fireChanged(); }

  public String getProfileName() { return m_profileName; }

  public void setProfileName(String profileName) { m_profileName = profileName; fireChanged(); }

  public boolean isMiddleClickToBack() { return m_middleClickToBack; }

  public boolean isMainFrameOnly() { return m_mainFrameOnly; }

  public TitleBarOptions getTitleBarOptions() { return m_titleBarOptions; }

  public ThemeSettings getThemeSettings() { return m_themeSettings; }

  /** The program's main frame, the one frame that mainFrameOnly refers to. */
  public Window getMainFrame() { return ClientContext.getInstance() == null ? null : ClientContext.getInstance().getMainFrame(); }

  public void addChangeListener(ChangeListener l) { listeners().add(l); }

  public void removeChangeListener(ChangeListener l) { listeners().remove(l); }

  /** Tells the listeners that a setting changed. */
  public void fireChanged()
  {
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : listeners())
      l.stateChanged(e);
  }

  private synchronized List<ChangeListener> listeners()
  {
    if (m_listeners == null)
      m_listeners = new CopyOnWriteArrayList<ChangeListener>();
    return m_listeners;
  }

  /**
   * Options of the title bars' close button: when enabled, the close button is left out of the title
   * bars (of all but the main frame when mainFrameOnly is set).
   */
  public static class TitleBarOptions implements DontObfuscate
  {
    private boolean m_enabled;

    public boolean isEnabled() { return m_enabled; }

    public void setEnabled(boolean enabled) { m_enabled = enabled; }
  }


  // whether a tip is shown at start-up; the first-run welcome holds it back for a few seconds
  public boolean m_showTipAtStartup = true;

  // the quote tables mark price changes with tick dots
  private boolean m_showTickDots;

  public boolean showTickDots() { return m_showTickDots; }

  public void setShowTickDots(boolean show) { m_showTickDots = show; fireChanged(); }

  // true when the workspace buttons stay compact after the start
  public boolean m_hideWorkspaceButtons;


  // the watermark band alternates the window's text with the watermark tag
  private boolean m_watermarkTagShown;

  public boolean isWatermarkTagShown() { return m_watermarkTagShown; }

  // the menus in their old layout (info tools and fundamentals menus); the new layout by default
  private boolean m_oldMenuLayout;

  public boolean isOldMenuLayout() { return m_oldMenuLayout; }


  // the penny-price warning: an order's limit price below a dollar with more than two decimals
  private boolean m_pennyPriceWarning = true;

  /** Whether limit prices below a dollar with sub-penny decimals are confirmed first. */
  public boolean isPennyPriceWarning() { return m_pennyPriceWarning; }

  public void setPennyPriceWarning(boolean warn) { m_pennyPriceWarning = warn; fireChanged(); }
}
