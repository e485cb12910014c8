package jclient;

import java.util.List;

/**
 * The accounts of the log-on, by code.
 */
public class AccountList
{
  private final AccountManager m_manager;

  public AccountList(AccountManager manager)
  {
    m_manager = manager;
  }

  public List<String> getIds() { return m_manager.getAccounts(); }

  public List<String> getAccountNames() { return m_manager.getAccounts(); }


  /** Whether the accounts are grouped (an advisor's). */
  public boolean hasGroups() { return m_manager.getGroupManager().hasGroups(); }
}
