package jclient;

/**
 * The user of the session: the log-in name, and the group of the customer panel's default entries
 * that the log-on answer gives the user (entries of that group come first).
 */
public class UserInfo
{
  private final ClientConfig m_config;
  private volatile String m_defaultEntries;

  UserInfo(ClientConfig config)
  {
    m_config = config;
  }

  /** The log-in name. */
  public String getName() { return m_config.getUserId(); }

  /** The group of the user's default entries; null when the log-on answer gave none. */
  public String J() { return m_defaultEntries; }

  public void setDefaultEntries(String group) { m_defaultEntries = group; }
}
