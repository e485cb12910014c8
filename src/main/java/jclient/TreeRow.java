package jclient;

import jalrotor.def.AccountSpec;

/**
 * A row of an allocation as its positions see it: the name of the row (a model, or the root of the
 * models) and the account it is in.
 */
public class TreeRow
{
  private final String m_name;
  private final AccountSpec m_account;

  public TreeRow(String name, AccountSpec account)
  {
    m_name = name;
    m_account = account;
  }

  public String getName() { return m_name; }

  public AccountSpec getAccount() { return m_account; }

  public String toString() { return m_name + "@" + m_account; }
}
