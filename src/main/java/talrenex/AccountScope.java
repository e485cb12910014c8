package talrenex;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

import jfa.groups.Group;

/**
 * What an account spec covers for the trade engine: all accounts, a model of an account, or a
 * group of accounts.
 */
public class AccountScope
{
  /** The model a spec names. */
  public static class Model
  {
    private final AccountSpec m_spec;

    Model(AccountSpec spec)
    {
      m_spec = spec;
    }

    public String getName() { return m_spec.getModelName(); }

    /** A model counts its own positions unless it is the independent positions of the account. */
    public boolean isEnabled() { return !m_spec.isIndependent(); }
  }

  private final AccountSpec m_spec;

  public AccountScope(AccountSpec spec)
  {
    m_spec = spec;
  }

  public boolean isAllAccounts() { return m_spec != null && m_spec.isSummary(); }

  /** The model the spec names; null when it names none. */
  public Model getModel() { return m_spec != null && m_spec.isModel() ? new Model(m_spec) : null; }

  /** The group of accounts the spec names; null when it is no group. */
  public Group getGroup() { return m_spec == null ? null : ClientConfig.getInstance().getAccountManager().getGroupManager().getGroup(m_spec.getAccount()); }
}
