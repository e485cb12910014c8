package jclient;

/**
 * The account of the session.
 */
public class Account
{
  private final String m_name;

  public Account(String name)
  {
    m_name = name != null ? name : "";
  }

  /** The account's name; empty before log-in. */
  public String getName() { return m_name; }

  public String toString() { return m_name; }
}
