package feature.messages;

/**
 * A message as a dialog shows it: its id, title, text and details.
 */
public class MessageItem
{
  private final String m_id;
  private final String m_title;
  private final String m_text;
  private final String m_details;

  public MessageItem(String id, String title, String text, String details)
  {
    m_id = id;
    m_title = title;
    m_text = text;
    m_details = details;
  }

  public String getId() { return m_id; }

  public String getTitle() { return m_title; }

  /** The text, with the details below it when there are any. */
  public String getFullText() { return m_details == null || m_details.isEmpty() ? m_text : m_text + "\n\n" + m_details; }
}
