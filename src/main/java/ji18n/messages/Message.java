package ji18n.messages;

/**
 * A message to the user: its id, its text and the details below the text.
 */
public class Message
{
  private final String m_id;
  private final String m_text;
  private final String m_details;

  public Message(String id, String text, String details)
  {
    m_id = id;
    m_text = text;
    m_details = details;
  }

  public String getId() { return m_id; }

  public String getText() { return m_text; }

  public String getDetails() { return m_details; }
}
