package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * An account of the session, by its code.
 */
public class Account
{
  private final AccountSpec m_spec;

  public Account(AccountSpec spec)
  {
    m_spec = spec;
  }

  public String getCode() { return m_spec.getAccount(); }

  public AccountSpec getSpec() { return m_spec; }

  public String toString() { return m_spec.toString(); }
}
