package jclient;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The news topic ids the server has named so far.
 */
public class TopicCache
{
  private final Set<Object> m_ids = new HashSet<Object>();

  public synchronized void update(Collection ids)
  {
    m_ids.addAll(ids);
  }

  public synchronized boolean contains(Object id)
  {
    return m_ids.contains(id);
  }
}
