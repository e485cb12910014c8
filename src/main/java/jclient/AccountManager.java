package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.QuoteUpdateListener;

/**
 * Keeps the listeners of the account data; the session's account side calls fireAccountChanged
 * when new account data arrives.
 */
public class AccountManager
{
  private final List<QuoteUpdateListener> m_listeners = new CopyOnWriteArrayList<QuoteUpdateListener>();

  public void addListener(QuoteUpdateListener listener) { m_listeners.add(listener); }

  public void removeListener(QuoteUpdateListener listener) { m_listeners.remove(listener); }

  public void fireAccountChanged() {
    for (QuoteUpdateListener listener : m_listeners)
      listener.onAccountChanged();
  }
}
