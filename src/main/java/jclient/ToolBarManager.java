package jclient;

/**
 * The tool bars of the program.
 */
public class ToolBarManager
{
  private final ToolBarRegistry m_registry = new ToolBarRegistry();

  public ToolBarRegistry getRegistry() { return m_registry; }
}
