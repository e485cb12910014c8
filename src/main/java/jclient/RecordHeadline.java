package jclient;

import feature.rss.NewsItem;

/**
 * The latest news headline of a record; null until news arrive.
 */
public class RecordHeadline
{
  private volatile NewsItem m_item;

  public NewsItem getNewsItem() { return m_item; }


  /** The news item (getNewsItem), under the short name its callers use. */
  public NewsItem h() { return getNewsItem(); }
}
