package feature.configure;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout entries by name and the layout values in use.
 */
public class LayoutRegistry
{
  private final Map<String, LayoutEntry> m_entries = new HashMap<String, LayoutEntry>();
  private final LayoutConfig m_config = new LayoutConfig();

  public synchronized LayoutEntry getLayoutEntry(String name) {
    LayoutEntry entry = m_entries.get(name);
    if (entry == null) {
      entry = new LayoutEntry(name);
      m_entries.put(name, entry);
    }
    return entry;
  }

  public LayoutConfig getLayoutConfig() { return m_config; }


  /** The session's column layouts. */
  public java.util.List<jcolumn.Layout> getLayouts() { return jclient.ClientConfig.getInstance().getLayouts().getLayouts(); }
}
