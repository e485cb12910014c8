package belvalio;

import com.sun.syndication.feed.synd.SyndFeed;

import feature.rss.CopyrightInfo;
import feature.rss.FeedLink;
import feature.rss.FeedTag;

import jxmlable.DontObfuscate;

/**
 * The address of news feeds of one supplier (a setting): "{0}" in it stands for the id of a feed, so
 * one pattern reads several feeds; an address without it is one feed. A file: address reads a feed
 * file.
 */
public class LinkPattern implements DontObfuscate
{
  private static final String TAG_MARK = "{0}";

  private String m_url;
  private String m_supplierName;

  public LinkPattern() {}

  public LinkPattern(String url, String supplierName)
  {
    m_url = url;
    m_supplierName = supplierName;
  }

  public String getUrl() { return m_url; }

  public String getSupplierName() { return m_supplierName; }

  /** Whether the address reads several feeds, by their ids. */
  public boolean hasFeeds() { return m_url.indexOf(TAG_MARK) >= 0; }

  /** The address of the feed. */
  public String buildUrl(FeedTag tag) { return m_url.replace(TAG_MARK, tag.getId()); }

  public FeedLink createLink(FeedTag tag) { return new FeedLink(this, tag); }

  /** The copyright information of a feed read through this pattern. */
  public CopyrightInfo parseCopyright(SyndFeed feed)
  {
    CopyrightInfo info = new CopyrightInfo();
    info.update(m_supplierName, feed.getTitle(), feed);
    return info;
  }

  public String toString() { return m_url; }
}
