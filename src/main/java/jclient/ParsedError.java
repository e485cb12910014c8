package jclient;

/**
 * An error the server reported, as its text.
 */
public class ParsedError
{
  private final String m_text;

  public ParsedError(String text)
  {
    m_text = text;
  }

  public String getText() { return m_text; }

  public String toString() { return m_text; }
}
