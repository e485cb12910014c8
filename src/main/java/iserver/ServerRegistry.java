package iserver;

/**
 * What a host that drives the program registers: its scanner, if it has one.
 */
public class ServerRegistry
{
  private static final ServerRegistry INSTANCE = new ServerRegistry();

  private volatile scanner.FundamentalsSelectorPanel m_selector;

  public static ServerRegistry instance() { return INSTANCE; }

  /** The host's scanner; null when it has none. */
  public scanner.FundamentalsSelectorPanel selector() { return m_selector; }
}
