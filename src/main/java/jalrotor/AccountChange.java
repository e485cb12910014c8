package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * The account that the views show changed from one spec to another.
 */
public class AccountChange
{
  private final AccountSpec m_old;
  private final AccountSpec m_new;

  public AccountChange(AccountSpec oldSpec, AccountSpec newSpec)
  {
    m_old = oldSpec;
    m_new = newSpec;
  }

  public AccountSpec getSpec() { return m_new; }

  public String toString() { return m_old + " -> " + m_new; }
}
