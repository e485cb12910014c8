package jclient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The user's choices about accounts: the accounts hidden from the views, and those kept without
 * models.
 */
public class AccountSettings
{
  private final Set<String> m_hidden = new CopyOnWriteArraySet<String>();
  private final Set<String> m_noModels = new CopyOnWriteArraySet<String>();

  public boolean isHidden(String account) { return m_hidden.contains(account); }

  public void setHidden(String account, boolean hidden)
  {
    if (hidden) m_hidden.add(account); else m_hidden.remove(account);
  }

  public boolean hasNoModels(String account) { return m_noModels.contains(account); }
}
