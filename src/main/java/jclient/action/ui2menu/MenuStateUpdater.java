package jclient.action.ui2menu;
import jclient.ClientConfig;

import jclient.Account;

/**
 * Brings the items of a menu up to date with the account.
 */
public abstract class MenuStateUpdater
{
  public abstract void update(Account account);


  /** Brings the items up to date with the session's account. */
  public void update(ClientConfig config)
  {
    update(config.getAccount());
  }
}
