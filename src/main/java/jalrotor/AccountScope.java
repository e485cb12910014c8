package jalrotor;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientConfig;

import ji18n.Language;

/**
 * Which accounts of the log-on a view shows: the session's account, the other accounts, or all.
 */
public enum AccountScope
{
  PRIMARY, SECONDARY, ALL;

  /** The account codes of the scope, in log-on order. */
  public List<String> getAccounts()
  {
    ClientConfig config = ClientConfig.getInstance();
    String primary = config.getAccountManager().getAccountName();
    List<String> accounts = new ArrayList<String>();
    for (String account : config.getAccountManager().getAccounts())
      if (this == ALL || (this == PRIMARY) == account.equals(primary))
        accounts.add(account);
    if (this != SECONDARY && accounts.isEmpty() && primary != null && primary.length() > 0)
      accounts.add(primary);
    return accounts;
  }

  public boolean contains(String account) { return getAccounts().contains(account); }

  public String toString() { return Language.get(name()); }
}
