package talrenex;

import java.util.List;

import jalrotor.def.AccountSpec;

import jalrotor.store.PositionStore;

import jfa.groups.Group;

/**
 * The holding of a contract in a group of accounts (all accounts, or a named group), or in a model
 * of an account.
 */
public class GroupEntry extends SummaryEntry
{
  private final boolean m_allAccounts;
  private final Group m_group;
  private final boolean m_model;
  private final boolean m_modelEnabled;

  /** A group: all accounts, or the group's. */
  public GroupEntry(int conid, AccountSpec spec, boolean allAccounts, Group group)
  {
    super(spec, conid, true);
    m_allAccounts = allAccounts;
    m_group = group;
    m_model = false;
    m_modelEnabled = false;
  }

  /** A model of the account: enabled when the model counts its own positions. */
  public GroupEntry(int conid, AccountSpec spec, boolean modelEnabled, boolean allAccounts, boolean snapshot)
  {
    super(spec, conid, snapshot);
    m_allAccounts = allAccounts;
    m_group = null;
    m_model = true;
    m_modelEnabled = modelEnabled;
  }

  protected List<String> getAccounts()
  {
    if (m_group != null && !m_allAccounts)
      return m_group.getAccountIds();
    if (m_model)
      return java.util.Collections.singletonList(m_spec.getAccount());
    return super.getAccounts();
  }

  /** A model holds what the server reports for it; a group sums its accounts. */
  public double getTotal()
  {
    if (m_model)
      return m_modelEnabled ? PositionStore.getInstance().getModelSize(m_spec.getModelName(), m_conid) : super.getTotal();
    return super.getTotal();
  }

  public boolean isKnown() { return m_model ? m_modelEnabled : super.isKnown(); }
}
