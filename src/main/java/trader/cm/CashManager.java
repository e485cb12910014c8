package trader.cm;

import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

/**
 * The cash and model side of the session's accounts: which accounts trade, and telling the views
 * when an account's models changed.
 */
public class CashManager
{
  private static ClientConfig client() { return ClientConfig.getInstance(); }

  /** Cash and models are managed while the session is logged on. */
  public boolean isEnabled() { return client().isConnected(); }

  /** Whether the account is one the session trades in: an account of the log-on. */
  public static boolean isTradeAccount(String account) { return client().getAccountManager().getAccounts().contains(account); }

  /** The account the views show. */
  public String getAccountName() { return client().getAccountManager().getAccountName(); }

  /** The first account of the log-on: the one the others belong to. */
  public String getRootAccountName()
  {
    String root = client().getDefaultAccount();
    return root != null ? root : getAccountName();
  }

  /** Tells the account listeners that the models of the account changed. */
  public void modelsChanged(AccountSpec spec)
  {
    client().getAccountManager().fireModelUpdate(new AccountEntry(new AccountEntry.Key(spec.getAccount(), null, true), "Models", "", null));
  }
}
