package talrenex;

/**
 * Why the server rejected a request, with its text.
 */
public class RejectReason
{
  private final String m_text;

  public RejectReason(String text)
  {
    m_text = text;
  }

  public String getText() { return m_text; }

  public String toString() { return m_text; }
}
