package talrenex;

import java.util.List;

import jclient.ClientConfig;

import jfa.groups.Group;

/**
 * The cash in the currency of the name summed over a group of accounts (or all of them).
 */
public class GroupNamedEntry extends PlainTitlePanel
{
  private final String m_id;
  private final boolean m_allAccounts;
  private final Group m_group;

  public GroupNamedEntry(String id, String name, boolean allAccounts, Group group)
  {
    super(name);
    m_id = id;
    m_allAccounts = allAccounts;
    m_group = group;
  }

  public String getId() { return m_id; }

  public double getValue()
  {
    List<String> accounts = m_allAccounts || m_group == null ? ClientConfig.getInstance().getAccountList().getIds() : m_group.getAccountIds();
    double sum = 0;
    for (String account : accounts)
      sum += cashOf(account, getName());
    return sum;
  }
}
