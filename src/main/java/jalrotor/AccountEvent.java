package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * An account was chosen (in an account selector) or its data changed.
 */
public class AccountEvent
{
  private final Object m_source;
  private final AccountSpec m_spec;

  public AccountEvent(Object source, AccountSpec spec)
  {
    m_source = source;
    m_spec = spec;
  }

  public Object getSource() { return m_source; }

  public AccountSpec getSpec() { return m_spec; }
}
