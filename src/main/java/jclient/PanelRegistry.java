package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The panels that follow a page: they are refreshed when it changes.
 */
public class PanelRegistry
{
  private final List<Object> m_panels = new CopyOnWriteArrayList<Object>();

  public void register(Object panel)
  {
    if (!m_panels.contains(panel))
      m_panels.add(panel);
  }

  public void unregister(Object panel) { m_panels.remove(panel); }

  public List<Object> getPanels() { return m_panels; }

  public boolean isEmpty() { return m_panels.isEmpty(); }
}
