package jclient;

/**
 * The news services of the session.
 */
public class NewsServices
{
  private final TopicCache m_topicCache = new TopicCache();

  public TopicCache getTopicCache() { return m_topicCache; }
}
