package jclient;

/**
 * Keeps the order panels of the open pages, so that an order selected in one of them can be found.
 */
public class PanelManager
{
  private final PanelRegistry m_registry = new PanelRegistry();

  /** The registered panels. */
  public PanelRegistry getRegistry() { return m_registry; }
}
