package jclient;

/**
 * Keeps the order panels of the open pages, so that an order selected in one of them can be found.
 */
public class PanelManager
{
  /** The registered panels. */
  public static class Registry extends PanelRegistry {}

  private final Registry m_registry = new Registry();

  public Registry getRegistry() { return m_registry; }
}
