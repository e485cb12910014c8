package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the order panels of the open pages, so that an order selected in one of them can be found.
 */
public class PanelManager
{
  /** The registered panels. */
  public static class Registry
  {
    private final List<Object> m_panels = new CopyOnWriteArrayList<Object>();

    public void register(Object panel)
    {
      if (!m_panels.contains(panel))
        m_panels.add(panel);
    }

    public void unregister(Object panel) { m_panels.remove(panel); }

    public List<Object> getPanels() { return m_panels; }
  }

  private final Registry m_registry = new Registry();

  public Registry getRegistry() { return m_registry; }
}
