package trader.tab;

import java.awt.Component;

import jclient.TabData;

/**
 * The data of a page that shows one component; no trading page, never pending.
 */
public class ComponentTabData implements TabData
{
  private final String m_name;
  private final Component m_component;

  public ComponentTabData(String name, Component component)
  {
    m_name = name;
    m_component = component;
  }

  public String getName() { return m_name; }

  public Component getComponent() { return m_component; }

  public boolean isTradingPage() { return false; }

  public boolean isPending() { return false; }
}
