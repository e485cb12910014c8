package jsecdef;

/**
 * An answer of the server to a topic request: the topic asked about, its description and the
 * topics found.
 */
public class Response
{
  private final String m_topic;
  private final String m_description;
  private final TopicList m_topics;

  public Response(String topic, String description, TopicList topics)
  {
    m_topic = topic;
    m_description = description;
    m_topics = topics != null ? topics : new TopicList();
  }

  public String getTopic() { return m_topic; }

  public String getDescription() { return m_description; }

  public TopicList getTopics() { return m_topics; }

  /** The topics found, as NewsTopicItems. */
  public TopicList getItems() { return m_topics; }


  /** The topics found (getTopics). */
  public TopicList getTopicList() { return m_topics; }


  /** The result of the request: its topics. */
  public TopicList getResult() { return m_topics; }


  /** The topics found (getTopics), under the short name the customer panel uses. */
  public TopicList b() { return m_topics; }
}
