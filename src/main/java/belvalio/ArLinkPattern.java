package belvalio;
import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The links of news stories to research articles; they are offered only when the session's
 * product group supports them.
 */
public class ArLinkPattern implements DontObfuscate
{
  private boolean m_supported;

  public boolean isSupported() { return m_supported; }

  public void setSupported(boolean supported) { m_supported = supported; }

  // the addresses of the news feeds (LinkPatterns) and the feeds (FeedTags) that patterns with
  // feed ids read
  private ArrayList m_patterns = new ArrayList();
  private ArrayList m_feeds = new ArrayList();

  public LinkPattern[] getPatterns() { return (LinkPattern[])m_patterns.toArray(new LinkPattern[m_patterns.size()]); }

  public void add(LinkPattern pattern) { m_patterns.add(pattern); }

  public feature.rss.FeedTag[] getFeeds() { return (feature.rss.FeedTag[])m_feeds.toArray(new feature.rss.FeedTag[m_feeds.size()]); }


}
