package feature.configure;

import java.util.ArrayList;
import java.util.List;

import jalrotor.position.PositionAccount;

import jclient.ClientConfig;

/**
 * The configuration of one account of the user: its id, and the accounts the user's log-on holds.
 */
public class AccountConfig implements PositionAccount
{
  private final String m_id;

  private AccountConfig(String id) { m_id = id; }

  public static AccountConfig forAccount(String code) { return new AccountConfig(code); }

  public String getAccountId() { return m_id; }

  /** The configurations of every account of the user's log-on. */
  public List<AccountConfig> getAccountList()
  {
    List<AccountConfig> list = new ArrayList<AccountConfig>();
    for (String id : ClientConfig.getInstance().getAccountManager().getAccounts())
      list.add(forAccount(id));
    return list;
  }

  public String toString() { return m_id; }
}
