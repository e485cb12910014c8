package app.portfolio;

import java.util.LinkedHashSet;
import java.util.Set;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

/**
 * The holdings of an account as the server reports them: the contracts it holds positions in, and
 * the names of its other holdings (its cash, by currency).
 */
public class Portfolio
{
  private final Account m_account;

  public Portfolio(AccountSpec spec)
  {
    m_account = new Account(spec);
  }

  public Account getAccount() { return m_account; }

  /** The contract ids of the account's positions. */
  public Set<Integer> getConIds() { return ClientConfig.getInstance().getAccountManager().getConids(m_account.getCode()); }

  /** The names of the account's other holdings: the currency of its cash. */
  public Set<String> getNames()
  {
    Set<String> names = new LinkedHashSet<String>();
    String currency = ClientConfig.getInstance().getAccountManager().getValueCurrency(m_account.getCode(), "TotalCashValue");
    if (currency != null)
      names.add(currency);
    return names;
  }

  public String toString() { return "Portfolio " + m_account; }
}
