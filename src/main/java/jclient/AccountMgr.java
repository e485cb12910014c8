package jclient;

import jsecdef.NewsTopicItem;

/**
 * Chooses the accounts of what the program opens.
 */
public class AccountMgr
{
  /** The account a matrix row of the topic trades in: the session's default account. */
  public String accountFor(NewsTopicItem topic)
  {
    return ClientContext.getInstance().getDefaultAccount();
  }
}
