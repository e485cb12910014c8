package jhelp;

/**
 * A topic of the program's help, named by its key.
 */
public class HelpTopic
{
  private final String m_key;

  public HelpTopic(String key)
  {
    m_key = key;
  }

  public String key() { return m_key; }


  /** The guide's page of the portfolio. */
  public static final HelpTopic PORTFOLIO = new HelpTopic("portfolio");
}
