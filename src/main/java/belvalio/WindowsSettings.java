package belvalio;
import java.util.List;

import java.util.ArrayList;
import java.util.Iterator;


import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 * The saved windows of a workspace: one configuration per window name and slot.
 */
public class WindowsSettings implements DontObfuscate
{
  private ArrayList m_windows = new ArrayList();
  // settings of the windows on a second screen, merged in when a workspace is built
  private transient WindowsSettings m_secondary;

  /** The configuration of the named window in the given slot, or null. */
  public WindowConfiguration find(String name, String slotName)
  {
    for (Iterator it = m_windows.iterator(); it.hasNext();)
    {
      WindowConfiguration config = (WindowConfiguration)it.next();
      if (StringUtils.areEqual(config.getName(), name) && StringUtils.areEqual(config.getSlotName(), slotName))
        return config;
    }
    return null;
  }

  /** The configuration of the named window in the given slot; a new one is added when there is none. */
  public WindowConfiguration getWindow(String name, String slotName)
  {
    WindowConfiguration config = find(name, slotName);
    if (config == null)
    {
      config = new WindowConfiguration(name, slotName);
      m_windows.add(config);
    }
    return config;
  }

  /** The configuration of a window that has no slot. */
  public WindowConfiguration getWindow(String name)
  {
    return getWindow(name, null);
  }

  /** Iterates over every window configuration. */
  public Iterator getWindowIterator()
  {
    return m_windows.iterator();
  }

  public WindowsSettings getSecondary() { return m_secondary; }

  public void setSecondary(WindowsSettings secondary) { m_secondary = secondary; }

  /** Adds the other settings' windows; each replaces a window of the same name and slot. */
  public void merge(WindowsSettings other)
  {
    for (Iterator it = other.getWindowIterator(); it.hasNext();)
    {
      WindowConfiguration config = (WindowConfiguration)it.next();
      WindowConfiguration old = find(config.getName(), config.getSlotName());
      if (old != null)
        m_windows.remove(old);
      m_windows.add(config);
    }
  }

  public String toString() { return "WindowsSettings: " + m_windows; }

  // whether the FX trader was open when the windows were stored
  private boolean m_fxTraderOpen;

  public boolean isFxTraderOpen() { return m_fxTraderOpen; }

  public void setFxTraderOpen(boolean open) { m_fxTraderOpen = open; }

  /** Iterates over a copy of the configurations of the named window. */
  public Iterator getConfigurations(String name)
  {
    List found = new ArrayList();
    for (Iterator it = m_windows.iterator(); it.hasNext();)
    {
      WindowConfiguration config = (WindowConfiguration)it.next();
      if (StringUtils.areEqual(config.getName(), name))
        found.add(config);
    }
    return found.iterator();
  }

  /** Drops the configuration of a window that was closed. */
  public void remove(WindowConfiguration config)
  {
    m_windows.remove(config);
  }


  /** Whether a window of the name (without a slot) is configured. */
  public boolean contains(String name) { return find(name, null) != null; }

  /** The configuration of the named window without a slot; null when there is none. */
  public WindowConfiguration get(String name) { return find(name, null); }

  public WindowConfiguration getConfiguration(String name) { return get(name); }


  /** The key as the settings keep it: blanks become underscores, lower case. */
  public static String normalizeKey(String key) { return key.trim().replaceAll("\\s+", "_").toLowerCase(); }
}
