package jfix;

import java.util.List;

/**
 * The profile a log-on loads: the user and the accounts.
 */
public class Profile
{
  private final String m_user;
  private final List<String> m_accounts;

  public Profile(String user, List<String> accounts)
  {
    m_user = user;
    m_accounts = accounts;
  }

  public String getUser() { return m_user; }

  public List<String> getAccounts() { return m_accounts; }
}
