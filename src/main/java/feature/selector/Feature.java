package feature.selector;

import java.util.ArrayList;
import java.util.List;

import belvalio.SettingsVersion;

import ji18n.Language;

/**
 * A feature of the program that the user switches on or off: its route, the settings version that
 * brought it, its state and the state it had when the running transaction began. A feature held
 * by the server (a penalty) is not switched off unless the change is forced. It counts as on while
 * it is switched on and, for each group of features it requires, one of them is on.
 */
public class Feature implements RootPaneLayout
{
  private final SelectorRoute m_route;
  private SettingsVersion m_version;
  private boolean m_default = true;
  private boolean m_enabled = true;
  private int m_pendingOld = -1;
  private boolean m_held;
  private boolean m_hidden;
  private String m_note;
  private MouseHandler m_mouseHandler;
  private long m_lastUse;
  private final List<Feature[]> m_requires = new ArrayList<Feature[]>();
  PlainTitlePanel registry;

  public Feature(SelectorRoute route)
  {
    m_route = route;
  }

  /** The route. */
  public SelectorRoute f() { return m_route; }

  /** The key of the route. */
  public String b() { return m_route.b(); }

  public String getKey() { return b(); }

  /** Whether the feature is on: switched on, with what it requires on. */
  public boolean g()
  {
    if (!m_enabled)
      return false;
    for (Feature[] group : m_requires)
    {
      boolean any = false;
      for (Feature f : group)
        any = any || f.g();
      if (!any)
        return false;
    }
    return true;
  }

  /** Whether the feature itself is switched on. */
  public boolean o() { return m_enabled; }

  public boolean isSelected() { return g(); }

  /** Whether the feature is in the state new users get. */
  public boolean isDefault() { return m_enabled == m_default; }

  /**
   * Switches the feature; a held feature is switched off only when forced. Returns the state before
   * (0 off, 1 on), or -1 when nothing changed.
   */
  public int a(boolean state, boolean forced)
  {
    if (state == m_enabled || (m_held && !state && !forced))
      return -1;
    int old = m_enabled ? 1 : 0;
    m_enabled = state;
    if (m_pendingOld == -1)
      m_pendingOld = old;
    if (registry != null)
      registry.changed(this, old);
    return old;
  }

  /** Starts (or ends) a transaction: the current state is the one to compare with. */
  public void p() { m_pendingOld = -1; }

  /** Takes back the changes of the running transaction. */
  public void q()
  {
    if (m_pendingOld != -1)
      m_enabled = m_pendingOld == 1;
    m_pendingOld = -1;
  }

  /** The state before the running transaction when it changed since; -1 otherwise. */
  public int s()
  {
    return m_pendingOld != -1 && m_pendingOld != (m_enabled ? 1 : 0) ? m_pendingOld : -1;
  }

  /** The server changed what the feature depends on: its listeners read it again. */
  public void r()
  {
    if (registry != null)
      registry.refreshed(this);
  }

  /** Held (or released) by the server: a held feature stays on. */
  public void c(boolean held) { m_held = held; }

  /** Whether the server holds the feature on. */
  public boolean l() { return m_held; }

  /** Lets a change of the feature's permission decide its state: the hold ends. */
  public void n() { m_held = false; }

  /** The note shown with the feature. */
  public void a(String note) { m_note = note; }

  /** How a click on the feature's entry switches it. */
  public void a(MouseHandler handler) { m_mouseHandler = handler; }

  public MouseHandler getMouseHandler() { return m_mouseHandler; }

  /** The stored use of the feature: the user switched it on by using it. */
  public void a(FeatureUsage usage)
  {
    m_lastUse = usage.getTime();
    a(true, false);
  }

  public SettingsVersion getVersion() { return m_version; }

  void setVersion(SettingsVersion version) { m_version = version; }

  void setDefault(boolean state) { m_default = state; }

  public boolean getDefault() { return m_default; }

  /** Whether the selector's list leaves the feature out. */
  public boolean isHidden() { return m_hidden; }

  void setHidden(boolean hidden) { m_hidden = hidden; }

  /** The feature is on only while one of these is on. */
  void require(Feature[] anyOf) { m_requires.add(anyOf); }

  /** The features this one requires. */
  public List<Feature[]> getRequirements() { return m_requires; }

  public String getText() { return Language.get(b()); }

  public String getToolTipText() { return m_note; }

  /** The index of the value in the values; -1 when none. */
  public static int findIndex(boolean[] values, boolean value)
  {
    for (int i = 0; i < values.length; i++)
      if (values[i] == value)
        return i;
    return -1;
  }

  public String toString() { return b(); }
}
