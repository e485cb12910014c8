package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.MainContent;

import trader.tab.PlacementStrategy;

/**
 * Keeps the table pages shown inside other pages, with the content and placement they belong to.
 */
public class PageRegistry
{
  private final Map<Object, Object[]> m_pages = new ConcurrentHashMap<Object, Object[]>();

  public void register(Object page, Object owner, MainContent content, PlacementStrategy placement)
  {
    m_pages.put(page, new Object[] { owner, content, placement });
  }

  public void unregister(Object page) { m_pages.remove(page); }

  public boolean isRegistered(Object page) { return m_pages.containsKey(page); }

  /** Keeps a page by its id (a newswire page by its panel's id). */
  public void register(Object id, Object page) { m_pages.put(id, new Object[] { page, null, null }); }

  /** The page registered under the id; null for none. */
  public Object getPage(Object id)
  {
    Object[] entry = m_pages.get(id);
    return entry == null ? null : entry[0];
  }
}
