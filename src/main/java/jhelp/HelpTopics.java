package jhelp;

/**
 * The topics of the user's guide that the windows link to.
 */
public enum HelpTopics
{
  PORTFOLIO("portfolio");

  private final String m_id;

  HelpTopics(String id)
  {
    m_id = id;
  }

  /** The id of the guide's page. */
  public String getId() { return m_id; }
}
