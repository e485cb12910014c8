package jclient;

/**
 * What a request asked for: its id and subject (a contract id, a symbol).
 */
public class RequestData
{
  private final RequestId m_id;
  private final String m_subject;

  public RequestData(RequestId id, String subject)
  {
    m_id = id;
    m_subject = subject;
  }

  public RequestId getId() { return m_id; }

  public String getSubject() { return m_subject; }
}
