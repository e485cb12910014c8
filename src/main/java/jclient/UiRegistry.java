package jclient;

/**
 * The session's registries of the tool bars and menus that pages contribute.
 */
public class UiRegistry
{
  private final ToolBarRegistry m_toolBars = new ToolBarRegistry();
  private final MenuRegistry m_menus = new MenuRegistry();

  public ToolBarRegistry getToolBarRegistry() { return m_toolBars; }

  public MenuRegistry getMenuRegistry() { return m_menus; }

  /** The menus (getMenuRegistry). */
  public MenuRegistry getMenus() { return getMenuRegistry(); }
}
