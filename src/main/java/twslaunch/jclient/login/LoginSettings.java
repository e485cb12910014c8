package twslaunch.jclient.login;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings chosen at log-in, per account.
 */
public class LoginSettings
{
  private static final Set<String> s_fxTraderAccounts = new HashSet<String>();

  /** Whether the FX trader opens at log-in for the account. */
  public static synchronized boolean isFxTraderEnabled(String account)
  {
    return s_fxTraderAccounts.contains(account);
  }
}
