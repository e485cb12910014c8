package jalrotor;

import jclient.ClientConfig;

/**
 * The account session: whether the session is logged on to an account.
 */
public class AccountSession
{
  /** Whether the session is connected with an account. */
  public static boolean isActive()
  {
    ClientConfig config = ClientConfig.getInstance();
    return config.isConnected() && !config.getAccount().getName().isEmpty();
  }
}
