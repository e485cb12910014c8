package trader.cm;

import jalrotor.AccountListener;

/**
 * The session as a trading window sees it: whether it shows all accounts consolidated, and the
 * listeners of its account data.
 */
public class TraderModel extends AccountSession
{
  public boolean isConsolidated() { return isAllAccountsMode(); }

  public void addAccountListener(AccountListener listener) { client().getAccountManager().addAccountListener(listener); }

  public void removeAccountListener(AccountListener listener) { client().getAccountManager().removeAccountListener(listener); }
}
