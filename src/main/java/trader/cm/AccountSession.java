package trader.cm;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountModelManager;

import jclient.ClientConfig;

/**
 * The session's accounts as the views see them: the account shown, whether all accounts are shown
 * together, and the models of the accounts.
 */
public class AccountSession
{
  private final CashManager m_cashManager = new CashManager();
  private final AccountModelManager m_models = new AccountModelManager(m_cashManager);

  protected static ClientConfig client() { return ClientConfig.getInstance(); }

  public AccountModelManager getModelManager() { return m_models; }

  public AccountModelManager getAccountModels() { return m_models; }

  /** The models of the account shown (getNames of the model list). */
  public trader.cm.ModelList getModelList() { return new ModelList(m_models); }

  public AccountSpec getCurrentAccount()
  {
    AccountSpec spec = client().getAccountSpec();
    return spec != null ? spec : new AccountSpec(client().getAccountManager().getAccountName());
  }

  /** Whether the views show all accounts of the log-on together. */
  public boolean isAllAccountsMode() { return getCurrentAccount().isSummary(); }

  public boolean isMultiAccount() { return !client().getAccountManager().isSingleAccount(); }

  /** Whether the code is an account the server manages for the session: one of the log-on. */
  public static boolean isManagedCode(String code) { return client().getAccountManager().getAccounts().contains(code); }

  /** Whether the code names a model of the account shown. */
  public static boolean isModelCode(String code)
  {
    return code != null && client().getAccountSession().getModelManager().getModels(false).contains(code);
  }
}
