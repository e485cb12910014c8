package jclient;

/**
 * The subscription chosen in a list of the session's subscriptions, with its index there (-1 with
 * none chosen).
 */
public class SubscriptionSelection
{
  private int m_index = -1;
  private Subscription m_item;

  public synchronized void select(int index, Subscription item)
  {
    m_index = item == null ? -1 : index;
    m_item = item;
  }

  public synchronized int getSelectedIndex() { return m_index; }

  public synchronized Subscription getSelectedItem() { return m_item; }
}
